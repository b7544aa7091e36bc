package cn.bralevo.mybatis;

/**
 * An enum stored by its value.
 */
public interface EnumAdvice {

    /**
     * Stored column value; constants sharing one read back as the first declared.
     */
    int getValue();
}
