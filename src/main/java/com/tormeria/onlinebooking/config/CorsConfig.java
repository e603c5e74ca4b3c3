package com.tormeria.onlinebooking.config;

import org.springframework.context.annotation.Configuration;

@Configuration
public class CorsConfig {
}
