package com.obviro.ddi.view.form.model;

/**
 * Stand-in for the host platform: the text elements of a form.
 */
public class TextElements {

    private TextElements() {
    }

    /**
     * A numeric field with label, hint, bounds, required flag and value.
     */
    public static class Numeric<T extends Number> {

        private final String name;
        private final Class<T> type;
        private String label;
        private String hint;
        private Number min;
        private Number max;
        private boolean required;
        private T value;

        public Numeric(String pName, Class<T> pType) {
            name = pName;
            type = pType;
        }

        public String getName() {
            return name;
        }

        public Class<T> getType() {
            return type;
        }

        public Numeric<T> label(String pLabel) {
            label = pLabel;
            return this;
        }

        public Numeric<T> hint(String pHint) {
            hint = pHint;
            return this;
        }

        public Validation validate() {
            return new Validation();
        }

        public Numeric<T> required(boolean pRequired) {
            required = pRequired;
            return this;
        }

        public Numeric<T> value(T pValue) {
            value = pValue;
            return this;
        }

        public T getValue() {
            return value;
        }

        public String getLabel() {
            return label;
        }

        public String getHint() {
            return hint;
        }

        public boolean isRequired() {
            return required;
        }

        /**
         * The bounds of the field; end() returns to it.
         */
        public class Validation {

            public Validation min(Number pMin) {
                min = pMin;
                return this;
            }

            public Validation max(Number pMax) {
                max = pMax;
                return this;
            }

            public Numeric<T> end() {
                return Numeric.this;
            }
        }
    }
}
