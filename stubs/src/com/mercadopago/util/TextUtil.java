// Stand-in for the Mercado Pago SDK (com.mercadopago, not served; a billing service, not rebuilt): its text helper.
package com.mercadopago.util;

public final class TextUtil {
    private TextUtil() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
