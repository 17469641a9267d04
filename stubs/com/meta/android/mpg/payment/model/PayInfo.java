// Stand-in for the 233 game SDK.
package com.meta.android.mpg.payment.model;

public class PayInfo {
    String cpOrderId, productCode, productName;
    int price, productCount;

    public static class Builder {
        private final PayInfo info = new PayInfo();

        public Builder setCpOrderId(String v) { info.cpOrderId = v; return this; }

        public Builder setProductCode(String v) { info.productCode = v; return this; }

        public Builder setProductName(String v) { info.productName = v; return this; }

        public Builder setPrice(int v) { info.price = v; return this; }

        public Builder setProductCount(int v) { info.productCount = v; return this; }

        public PayInfo build() { return info; }
    }
}
