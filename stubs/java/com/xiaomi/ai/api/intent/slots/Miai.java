// Stand-in for the speech SDK's com.xiaomi.ai.api.intent.slots.Miai (not served by any registry):
// the built-in slot value types. Each holds the text it was read from (read(String), the form
// IntentUtils.readSlot calls) and writes it back through toString().
package com.xiaomi.ai.api.intent.slots;

import com.xiaomi.ai.api.intent.GeneralType;

public class Miai {
    abstract static class Text<T> implements GeneralType<T> {
        private final String text;

        Text(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }
    }

    public static class Datetime extends Text<Datetime> {
        public Datetime(String text) {
            super(text);
        }

        public static Datetime read(String text) {
            return new Datetime(text);
        }
    }

    public static class Duration extends Text<Duration> {
        public Duration(String text) {
            super(text);
        }

        public static Duration read(String text) {
            return new Duration(text);
        }
    }

    public static class Fraction extends Text<Fraction> {
        public Fraction(String text) {
            super(text);
        }

        public static Fraction read(String text) {
            return new Fraction(text);
        }
    }

    public static class Number extends Text<Number> {
        public Number(String text) {
            super(text);
        }

        public static Number read(String text) {
            return new Number(text);
        }
    }

    public static class Multiple extends Text<Multiple> {
        public Multiple(String text) {
            super(text);
        }

        public static Multiple read(String text) {
            return new Multiple(text);
        }
    }

    public static class Ordinal extends Text<Ordinal> {
        public Ordinal(String text) {
            super(text);
        }

        public static Ordinal read(String text) {
            return new Ordinal(text);
        }
    }

    public static class Color extends Text<Color> {
        public Color(String text) {
            super(text);
        }

        public static Color read(String text) {
            return new Color(text);
        }
    }

    public static class Province extends Text<Province> {
        public Province(String text) {
            super(text);
        }

        public static Province read(String text) {
            return new Province(text);
        }
    }

    public static class City extends Text<City> {
        public City(String text) {
            super(text);
        }

        public static City read(String text) {
            return new City(text);
        }
    }

    public static class District extends Text<District> {
        public District(String text) {
            super(text);
        }

        public static District read(String text) {
            return new District(text);
        }
    }

    public static class Location extends Text<Location> {
        public Location(String text) {
            super(text);
        }

        public static Location read(String text) {
            return new Location(text);
        }
    }
}
