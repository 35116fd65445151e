package com.zalvolio.ruler;

/** Attribute ids for the ruler view **/
public final class R$styleable {

    /**
     * Five attribute ids. Typed-array indexes follow this order.
     */
    public static final int[] attrs = new int[]{
            2130969673,
            2130969674,
            2130969675,
            2130969676,
            2130969677
    };
}
