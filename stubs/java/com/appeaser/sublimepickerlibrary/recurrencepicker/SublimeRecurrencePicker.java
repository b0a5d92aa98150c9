// Stand-in for SublimePicker (SublimeRecurrencePicker): the repeat choices.
package com.appeaser.sublimepickerlibrary.recurrencepicker;

public class SublimeRecurrencePicker {
    /**
     * There is no CUSTOM choice, unlike SublimePicker's enum, so no user-built rule can be picked.
     */
    public enum RecurrenceOption {
        DOES_NOT_REPEAT("不重复", null),
        DAILY("每天", "FREQ=DAILY"),
        WEEKLY("每周", "FREQ=WEEKLY"),
        MONTHLY("每月", "FREQ=MONTHLY"),
        YEARLY("每年", "FREQ=YEARLY");

        private final String label;
        private final String rule;

        RecurrenceOption(String label, String rule) {
            this.label = label;
            this.rule = rule;
        }

        public String getLabel() {
            return label;
        }

        /** The RFC 5545 RRULE text, or null when the event does not repeat. */
        public String getRule() {
            return rule;
        }
    }
}
