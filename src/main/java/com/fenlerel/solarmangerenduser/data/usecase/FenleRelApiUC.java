/*
 * Base class for network use cases. It holds the factory that supplies the REST API.
 * getMobileLocale fetches the mobile locale data and wraps each emitted result in a new
 * MobileLocaleAPIResponse.
 */
package com.fenlerel.solarmangerenduser.data.usecase;

import com.fenlerel.solarmangerenduser.data.model.api.response.MobileLocaleAPIResponse;
import com.fenlerel.solarmangerenduser.utils.RetrofitProviderFactory;

import io.reactivex.Observable;

public class FenleRelApiUC {

    /**
     * Protected so that subclasses build their requests from this same factory.
     */
    protected RetrofitProviderFactory mRetrofitProviderFactory;

    public FenleRelApiUC(RetrofitProviderFactory retrofitProviderFactory) {
        mRetrofitProviderFactory = retrofitProviderFactory;
    }


    public Observable<MobileLocaleAPIResponse> getMobileLocale() {
        return mRetrofitProviderFactory.provideRestApi()
                                       .getMobileLocale()
                                       .map(MobileLocaleAPIResponse::new);
    }

}
