/*
 * Starts the Spring Boot booking service, with Feign client scanning and service discovery
 * registration switched on by the class annotations.
 */
package com.tormeria.onlinebooking;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.client.discovery.EnableDiscoveryClient;
import org.springframework.cloud.openfeign.EnableFeignClients;

/**
 * 在线预约项目Application
 *
 **/
@EnableFeignClients
@EnableDiscoveryClient
@SpringBootApplication
public class ByhServiceOnlinebookingApplication {

    public static void main(String[] args) {
        // Components are found by scanning from this class's package downward.
        SpringApplication.run(ByhServiceOnlinebookingApplication.class, args);
    }

}
