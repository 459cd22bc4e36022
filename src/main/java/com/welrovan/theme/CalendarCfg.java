/*
 * Holds two text-placement settings, one for the day and one for the week, each a Cfg with a text
 * size, color, font, two centering flags and an x/y position. The outer class only stores the pair
 * and prints it. Both classes carry @Keep, so code shrinking keeps them and their members under
 * their names.
 */
package com.welrovan.theme;

import androidx.annotation.Keep;


@Keep
public final class CalendarCfg {
    private Cfg day;
    private Cfg week;

    public final Cfg getDay() {
        return this.day;
    }

    public final Cfg getWeek() {
        return this.week;
    }

    public final void setDay(Cfg day) {
        this.day = day;
    }

    public final void setWeek(Cfg week) {
        this.week = week;
    }

    /**
     * Either part may be unset, and a missing part prints as "null": with day set and week unset
     * the result is the day's Cfg text followed by " null".
     */
    @Override
    public String toString() {
        Cfg day = this.day;
        String weekText = null;
        String dayText = day != null ? day.toString() : null;
        Cfg week = this.week;
        if (week != null) {
            weekText = week.toString();
        }
        return dayText + " " + weekText;
    }

    @Keep
    public static final class Cfg {
        private boolean centerX;
        private boolean centerY;
        /**
         * Stored as a plain int and passed through unchanged; nothing here checks its range or
         * format.
         */
        private int textColor;
        private String textFont;
        private int textSize;
        private float x;
        private float y;

        public Cfg(int textSize, int textColor, String textFont, boolean centerX, boolean centerY, float x, float y) {
            // getClass() on a null font throws NullPointerException before any field is assigned,
            // so a failed construction leaves no half-filled object.
            textFont.getClass();
            this.textSize = textSize;
            this.textColor = textColor;
            this.textFont = textFont;
            this.centerX = centerX;
            this.centerY = centerY;
            this.x = x;
            this.y = y;
        }

        public final boolean getCenterX() {
            return this.centerX;
        }

        public final boolean getCenterY() {
            return this.centerY;
        }

        public final int getTextColor() {
            return this.textColor;
        }

        public final String getTextFont() {
            return this.textFont;
        }

        public final int getTextSize() {
            return this.textSize;
        }

        public final float getX() {
            return this.x;
        }

        public final float getY() {
            return this.y;
        }

        public final void setCenterX(boolean centerX) {
            this.centerX = centerX;
        }

        public final void setCenterY(boolean centerY) {
            this.centerY = centerY;
        }

        public final void setTextColor(int textColor) {
            this.textColor = textColor;
        }

        public final void setTextFont(String textFont) {
            // Same null check as the constructor: a null font throws and the old font is kept.
            textFont.getClass();
            this.textFont = textFont;
        }

        public final void setTextSize(int textSize) {
            this.textSize = textSize;
        }

        public final void setX(float x) {
            this.x = x;
        }

        public final void setY(float y) {
            this.y = y;
        }

        @Override
        public String toString() {
            int textSize = this.textSize;
            int textColor = this.textColor;
            String textFont = this.textFont;
            boolean centerX = this.centerX;
            boolean centerY = this.centerY;
            float x = this.x;
            float y = this.y;
            // The label is spelled "texColor" as written, so the output reads like "Cfg {
            // textSize=14 texColor=-1 textFont=a centerX=true centerY=false x=0.0 y=2.5}".
            StringBuilder s = new StringBuilder("Cfg { textSize=").append(textSize).append(" texColor=").append(textColor).append(" textFont=");
            s.append(textFont);
            s.append(" centerX=");
            s.append(centerX);
            s.append(" centerY=");
            s.append(centerY);
            s.append(" x=");
            s.append(x);
            s.append(" y=");
            s.append(y);
            s.append("}");
            return s.toString();
        }
    }
}
