/*
 * Protobuf-lite message holding a name string and a list of ProductItem entries, with a default
 * instance created and registered with the base class when the class loads.
 */
package com;

public final class ProductInfo extends ProtoBase implements ProtoMessageInfo {
    private static final ProductInfo DEFAULT_INSTANCE;
    private int zzd;
    /**
     * Empty by default, so getName never returns null for a fresh message.
     */
    private String zze = "";
    /**
     * Starts as the shared empty list rather than null.
     */
    private ProtoList zzf = ProtoArrayList.EMPTY;

    static {
        ProductInfo productInfo = new ProductInfo();
        DEFAULT_INSTANCE = productInfo;
        ProtoBase.registerDefaultInstance(ProductInfo.class, productInfo);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Codes are shifted by one: i - 1 of 0 returns 1 as a byte, 2 the message info, 3 a new
        // instance, 4 a builder, 5 the default instance, and any other value throws.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 != 2) {
            if (i2 != 3) {
                if (i2 != 4) {
                    if (i2 != 5) {
                        throw null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new ProductInfoBuilder(DEFAULT_INSTANCE);
            }
            return new ProductInfo();
        }
        return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ProductItem.class});
    }

    public final String getName() {
        return zze;
    }

    public final ProtoList getItems() {
        return zzf;
    }
}
