/*
 * Maps enums that implement EnumAdvice to and from an integer column for MyBatis. Each constant is
 * written as its getValue() and read back by a linear search over the enum's constants.
 */
package cn.bralevo.mybatis;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.ibatis.type.BaseTypeHandler;
import org.apache.ibatis.type.JdbcType;
import org.apache.ibatis.type.MappedTypes;

/**
 * Stores an EnumAdvice enum as its value.
 */
@MappedTypes(EnumAdvice.class)
public class EnumAdviceTypeHandler<E extends EnumAdvice> extends BaseTypeHandler<E> {

    /**
     * Filled once from the enum class in declaration order, so if two constants share a value the
     * first declared one wins.
     */
    private final E[] constants;

    public EnumAdviceTypeHandler(Class<E> type) {
        this.constants = type.getEnumConstants();
    }

    @Override
    public void setNonNullParameter(PreparedStatement ps, int i, E parameter, JdbcType jdbcType)
            throws SQLException {
        ps.setInt(i, parameter.getValue());
    }

    @Override
    public E getNullableResult(ResultSet rs, String columnName) throws SQLException {
        // wasNull is read right after getInt because a SQL NULL comes back as 0, so without it
        // NULL would match a constant whose value is 0.
        return valueOf(rs.getInt(columnName), rs.wasNull());
    }

    @Override
    public E getNullableResult(ResultSet rs, int columnIndex) throws SQLException {
        return valueOf(rs.getInt(columnIndex), rs.wasNull());
    }

    @Override
    public E getNullableResult(CallableStatement cs, int columnIndex) throws SQLException {
        return valueOf(cs.getInt(columnIndex), cs.wasNull());
    }

    /**
     * Returns null for a NULL column or an unmatched value, such as 7 when no constant has value
     * 7.
     */
    private E valueOf(int value, boolean wasNull) {
        for (E constant : constants) {
            if (!wasNull && constant.getValue() == value) {
                return constant;
            }
        }
        return null;
    }
}
