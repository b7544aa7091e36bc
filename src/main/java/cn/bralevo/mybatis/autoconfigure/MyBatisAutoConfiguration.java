package cn.bralevo.mybatis.autoconfigure;

import cn.bralevo.mybatis.EnumAdviceTypeHandler;

import org.mybatis.spring.annotation.MapperScan;
import org.mybatis.spring.boot.autoconfigure.ConfigurationCustomizer;
import org.mybatis.spring.boot.autoconfigure.MybatisAutoConfiguration;
import org.springframework.boot.autoconfigure.AutoConfigureAfter;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.transaction.annotation.EnableTransactionManagement;

/**
 * Ordered after the library's MybatisAutoConfiguration, whose name differs from this class only in
 * letter case; mappers come only from cn.bralevo.mybatis.repository.
 */
@Configuration
@AutoConfigureAfter(MybatisAutoConfiguration.class)
@EnableTransactionManagement
@MapperScan("cn.bralevo.mybatis.repository")
public class MyBatisAutoConfiguration {

    /**
     * 定制MyBatis配置
     *
     * @return 配置定制器
     */
    @Bean
    public ConfigurationCustomizer enhancedEnumTypeConfigurationCustomizer() {
        // Customizers run before the session factory is built, so the handler is registered before
        // mappers resolve type handlers.
        return configuration -> {
            //注册增强类型转换处理器
            configuration.getTypeHandlerRegistry().register(EnumAdviceTypeHandler.class);
        };
    }
}
