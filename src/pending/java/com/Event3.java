/*
 * Carries a successful API result in the ApiResult shape, holding a required payload, a priority
 * and optional product data. It has no status code: getStatusCode always returns null, and
 * getError returns the priority. equals and hashCode follow the value-type pattern over payload,
 * priority and productData, so any ApiResult with a null status code and matching parts counts as
 * equal.
 */
package com;

public final class Event3<T> extends ApiResult<T> {
    public final T payload;
    public final Priority priority;
    public final ProductData productData;

    public Event3(Object payload, Priority priority, ProductDetails productData) {
        // Only the payload is null-checked here; productData may be null, and equals and hashCode
        // allow for that.
        if (payload == null) {
            throw new NullPointerException("Null payload");
        }
        this.payload = (T) payload;
        this.priority = priority;
        this.productData = productData;
    }

    @Override
    public final Integer getStatusCode() {
        return null;
    }

    @Override
    public final T getBody() {
        return this.payload;
    }

    @Override
    public final Priority getError() {
        return this.priority;
    }

    @Override
    public final ProductData getMetadata() {
        return this.productData;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ApiResult)) {
            return false;
        }
        ApiResult apiResult = (ApiResult) obj;
        // The other result must also have a null status code, because this class never has one.
        if (apiResult.getStatusCode() != null || !this.payload.equals(apiResult.getBody()) || !this.priority.equals(apiResult.getError())) {
            return false;
        }
        ProductData data = this.productData;
        return data == null ? apiResult.getMetadata() == null : data.equals(apiResult.getMetadata());
    }

    public final int hashCode() {
        // The fields are mixed with the multiplier 1000003. With productData null, the last step
        // is (hash ^ 0) * 1000003, so a missing value still changes the result.
        int hash = ((1000003 * 1000003 ^ this.payload.hashCode()) * 1000003 ^ this.priority.hashCode()) * 1000003;
        ProductData data = this.productData;
        return (hash ^ (data == null ? 0 : data.hashCode())) * 1000003;
    }

    public final String toString() {
        // code and eventContext are printed as fixed nulls, since this class stores neither.
        return "Event{code=null, payload=" + this.payload + ", priority=" + this.priority + ", productData=" + this.productData + ", eventContext=null}";
    }
}
