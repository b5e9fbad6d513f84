// Stand-in for the speech SDK's com.xiaomi.ai.api.Phone namespace (not served by any registry): only
// the types that the API model's fields name, as plain value classes.
package com.xiaomi.ai.api;

public class Phone {
    public static class CallMode {
    }

    public static class CardType {
    }

    public static class Contact {
    }
}
