/*
 * Value object pairing a keyword with a list of parameter descriptions, each holding a name,
 * range, type and unit as strings. Both levels define equals and hashCode over all their fields,
 * so a KeyWordInfo compares by content all the way down to its parameters.
 */
package com.prirara.publiclib.model.bean;

import java.util.List;

/**
 * <p>描述：关键字信息 </p>
 */
public class KeyWordInfo {

    private String word;
    private List<ParameterDescribeBean> parameter_describe;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public List<ParameterDescribeBean> getParameter_describe() {
        return parameter_describe;
    }

    public void setParameter_describe(List<ParameterDescribeBean> parameter_describe) {
        this.parameter_describe = parameter_describe;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof rather than getClass, so a subclass instance can compare equal. A null o
        // fails this test and returns false.
        if (!(o instanceof KeyWordInfo)) return false;

        KeyWordInfo that = (KeyWordInfo) o;

        // Fields are compared with null-safe ternaries: two null words match, while a null and a
        // non-null never do.
        if (word != null ? !word.equals(that.word) : that.word != null) return false;
        // List.equals compares the sizes and then each pair in order through
        // ParameterDescribeBean.equals, so the same parameters in a different order are unequal.
        return parameter_describe != null ? parameter_describe.equals(that.parameter_describe) : that.parameter_describe == null;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals reads, counting each null as 0, then combines
        // them as 31*wordHash+listHash; with both fields null the result is 0.
        int result = word != null ? word.hashCode() : 0;
        result = 31 * result + (parameter_describe != null ? parameter_describe.hashCode() : 0);
        return result;
    }

    /**
     * Static nested class, so it can be created without an enclosing KeyWordInfo.
     */
    public static class ParameterDescribeBean {

        private String name;
        private String range;
        private String type;
        private String unit;


        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRange() {
            return range;
        }

        public void setRange(String range) {
            this.range = range;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ParameterDescribeBean)) return false;

            ParameterDescribeBean that = (ParameterDescribeBean) o;

            // Applies the same null-safe rule to each field and stops at the first field that
            // differs.
            if (name != null ? !name.equals(that.name) : that.name != null) return false;
            if (range != null ? !range.equals(that.range) : that.range != null) return false;
            if (type != null ? !type.equals(that.type) : that.type != null) return false;
            return unit != null ? unit.equals(that.unit) : that.unit == null;
        }

        @Override
        public int hashCode() {
            // Folds the four fields in declaration order as ((n*31+r)*31+t)*31+u, with nulls as 0,
            // matching the fields that equals compares.
            int result = name != null ? name.hashCode() : 0;
            result = 31 * result + (range != null ? range.hashCode() : 0);
            result = 31 * result + (type != null ? type.hashCode() : 0);
            result = 31 * result + (unit != null ? unit.hashCode() : 0);
            return result;
        }
    }
}
