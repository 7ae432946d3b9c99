/*
 * One entry in ShareProvider's OrderList: a provider id, provider name and creation time, the time
 * kept as an unparsed String.
 */
package com.calridex.haoka.model.entity;

public class ShareProviderJson {
    private int ProviderId;
    private String ProviderName;

    public int getProviderId() {
        return ProviderId;
    }

    public void setProviderId(int providerId) {
        ProviderId = providerId;
    }

    public String getProviderName() {
        return ProviderName;
    }

    public void setProviderName(String providerName) {
        ProviderName = providerName;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    /**
     * CreateTime is declared last, after its accessors; it stays null until set.
     */
    private String CreateTime;
}
