/*
 * Adds one Spring MVC CORS mapping that covers every request path.
 */
package com.tormeria.onlinebooking.config;

import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.CorsRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

@Configuration
public class CorsConfig implements WebMvcConfigurer {

    /**
     * 允许任意来源跨域访问, 方法与请求头取Spring默认值(GET、HEAD、POST)
     */
    @Override
    public void addCorsMappings(CorsRegistry registry) {
        registry.addMapping("/**");
    }
}
