/*
 * Builds RxJava observers that pass stream events on to optional Next, Error and Complete
 * callbacks, and keeps each subscription's Disposable under a string tag so callers can dispose
 * one tag's subscriptions or all of them. onSubscribe hands the disposable to addDisposable, which
 * creates the tag map on first use. release(tag) disposes and empties one tag's list, and
 * release() walks every tag. onError sorts failures for an ApiError callback: an HTTP error body
 * is parsed with Gson into ErrorAPIResponse, a ConnectException becomes onNoConnection, and
 * anything else goes to the generic onError.
 */
package com.fenlerel.solarmangerenduser.data.interactor.implementation;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.fenlerel.solarmangerenduser.data.actions.ApiError;
import com.fenlerel.solarmangerenduser.data.actions.Complete;
import com.fenlerel.solarmangerenduser.data.actions.Error;
import com.fenlerel.solarmangerenduser.data.actions.Next;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.BaseInteractor;
import com.fenlerel.solarmangerenduser.data.model.api.response.ErrorAPIResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class BaseInteractorImpl implements BaseInteractor {
    protected Context mAppContext;
    /**
     * Disposables grouped by tag, with null tags stored under the "" key; the map stays null until
     * the first subscription.
     */
    private HashMap<String, List<Disposable>> mDisposableHashMap;

    BaseInteractorImpl(Context appContext) {
        mAppContext = appContext;
    }

    @Override
    public void release() {
        if (mDisposableHashMap != null) {
            for (String key : mDisposableHashMap.keySet()) {
                // release(key) only empties each list and never removes the key, so iterating the
                // key set here does not change the map's structure.
                release(key);
            }
        }
    }

    @Override
    public void release(String tag) {

        // Like release(), there is nothing to release before any observer has subscribed.
        if (mDisposableHashMap == null) {
            return;
        }
        final List<Disposable> disposables = mDisposableHashMap.get(tag);
        if (disposables != null) {
            for (Disposable disposable : disposables) {
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
            // The emptied list stays in the map, so a later subscription with the same tag appends
            // to it.
            disposables.clear();
        }
    }

    <T> Observer<T> createObserver(Next<T> next) {
        // Missing callbacks are passed as null, and the observer skips any null callback.
        return createObserver(next, null);
    }

    <T> Observer<T> createObserver(Next<T> next, Error error) {
        return createObserver(next, error, (String) null);
    }

    <T> Observer<T> createObserver(Next<T> next, Error error, String tag) {
        // No Complete callback is passed, so onComplete does nothing for observers built this way.
        return createObserver(next, error, null, tag);
    }

    private void addDisposable(Disposable disposable, String tag) {

        if (mDisposableHashMap == null) {
            mDisposableHashMap = new HashMap<>();
        }

        if (tag == null) {
            // Untagged subscriptions share the "" entry and are disposed together by release("")
            // or release().
            tag = "";
        }

        List<Disposable> disposables = mDisposableHashMap.get(tag);
        if (disposables == null) {
            disposables = new ArrayList<>();
        }

        disposables.add(disposable);

        // The put is needed for a newly created list; putting back an existing list changes
        // nothing.
        mDisposableHashMap.put(tag, disposables);
    }

    private <T> Observer<T> createObserver(Next<T> next, Error error, Complete complete, String tag) {
        return new Observer<T>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // onSubscribe runs before any item arrives, so release(tag) can cancel a stream
                // while it is still running.
                addDisposable(disposable, tag);
            }

            @Override
            public void onNext(T t) {
                if (next != null) {
                    next.onNext(t);
                }
            }

            @Override
            public void onError(Throwable throwable) {

                // Without an Error callback, failures are dropped.
                if (error == null) {
                    return;
                }

                if (error instanceof ApiError) {

                    if (throwable instanceof HttpException) {
                        final Gson gson = new GsonBuilder().create();
                        final ResponseBody errorBody = ((HttpException) throwable).response().errorBody();

                        if (errorBody != null) {
                            try {

                                // errorBody.string() reads the whole body; Gson returns null for
                                // empty input, which is handled next.
                                ErrorAPIResponse errorAPIResponse = gson.fromJson(errorBody.string(), ErrorAPIResponse.class);

                                // Empty body: build the error from the HTTP status instead
                                if (errorAPIResponse == null) {
                                    // The HTTP status code goes in first, and the exception
                                    // message fills both text fields.
                                    errorAPIResponse = new ErrorAPIResponse(((HttpException) throwable).code(), ((HttpException) throwable).message(), ((HttpException) throwable).message());
                                }

                                ((ApiError)error).onError(errorAPIResponse);

                            } catch (IOException | JsonSyntaxException exception) {
                                // A body that cannot be read or is malformed JSON is reported as
                                // that parsing exception, not as the original HttpException.
                                exception.printStackTrace();
                                error.onError(exception);
                            }
                        }

                    } else if (throwable instanceof ConnectException) {
                        ((ApiError) error).onNoConnection();
                    } else {
                        error.onError(throwable);
                    }
                } else {
                    // A plain Error callback gets the raw throwable whatever its type.
                    error.onError(throwable);
                }
            }

            @Override
            public void onComplete() {
                if (complete != null) {
                    complete.onComplete();
                }
            }
        };
    }
}
