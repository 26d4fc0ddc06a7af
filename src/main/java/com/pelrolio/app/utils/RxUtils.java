/*
 * Builds reusable RxJava 2 transformers for an Android app's observable chains. They bind a stream
 * to an RxLifecycle provider, move subscription to the io scheduler and delivery to the main
 * thread, and show and hide a loading indicator around a request. They also unwrap a
 * BaseResultEntity response. baseRes2ObjTransformer composes the code check and the data
 * extraction, so a response whose code is not "1" becomes an error before its data is read.
 */
package com.pelrolio.app.utils;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.library.base.BaseLazyFragment;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * 统一处理线程调度
 */
public class RxUtils {

    /**
     * 绑定Activity/Fragment 生命周期tips:也可以在BaseActivity使用RxLifecycle
     *
     * @param <T>     数据类型
     * @param context Activity/Fragment
     * @return 生命周期Transformer
     */
    public static <T> LifecycleTransformer<T> bindToLifecycle(@NonNull Context context) {
        // Only a context that itself implements LifecycleProvider is accepted, such as an activity
        // built on an RxLifecycle base. Any other context throws IllegalArgumentException when
        // this is called, not when the stream is subscribed.
        if (context instanceof LifecycleProvider) {
            return ((LifecycleProvider) context).bindToLifecycle();
        } else {
            throw new IllegalArgumentException("context not the LifecycleProvider type");
        }
    }

    /**
     * Same check as the Context overload, applied to an androidx Fragment.
     */
    public static <T> LifecycleTransformer<T> bindToLifecycle(@NonNull Fragment fragment) {
        if (fragment instanceof LifecycleProvider) {
            return ((LifecycleProvider) fragment).bindToLifecycle();
        } else {
            throw new IllegalArgumentException("fragment not the LifecycleProvider type");
        }
    }

    /**
     * The explicit type witness lets the caller fix T without casting the returned transformer.
     */
    public static <T> LifecycleTransformer<T> bindToLifecycle(@NonNull LifecycleProvider provider) {
        return provider.<T>bindToLifecycle();
    }

    /**
     * 在DESTROY事件时取消订阅
     */
    public static <T> LifecycleTransformer<T> bindToLifecycleUtilDestroy(@NonNull LifecycleProvider provider) {
        // Fragment is tested before Activity. A provider that is neither, for example a custom
        // LifecycleProvider, gets an exception instead of a binding.
        if (provider instanceof Fragment) {
            return provider.<T>bindUntilEvent(FragmentEvent.DESTROY);
        } else if (provider instanceof Activity) {
            return provider.<T>bindUntilEvent(ActivityEvent.DESTROY);
        } else {
            throw new IllegalArgumentException("no DESTROY EVENT fount");
        }
    }

    /**
     * 统一线程处理
     *
     * @param <T> 指定的泛型类型
     * @return io线程订阅、主线程观察的Transformer
     */
    public static <T> ObservableTransformer<T, T> schedulersTransformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource apply(Observable upstream) {
                // Source work runs on the io scheduler, and downstream callbacks such as onNext
                // and onError run on the main thread.
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * 统一线程处理
     *
     * @param <T>        指定的泛型类型
     * @param delayError 是否延迟发送错误
     * @return io线程订阅、主线程观察的Transformer
     */
    public static <T> ObservableTransformer<T, T> schedulersTransformer(final boolean delayError) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource apply(Observable upstream) {
                // When delayError is true, an error is held back until items already queued for
                // the main thread are delivered. When false, the error can cut those items off.
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread(), delayError);
            }
        };
    }


    /**
     * 是否显示Loading 对话框
     */
    public static <T> ObservableTransformer<T, T> showDialogLoadingScheduler(boolean showLoading, LifecycleProvider provider) {
        // The loading indicator appears only for BaseActivity or BaseLazyFragment providers. Any
        // other provider, or showLoading false, skips it silently.
        Consumer disposable = d -> {
            if (showLoading) {
                if (provider instanceof BaseActivity) {
                    ((BaseActivity) provider).showLoading("", true);
                } else if (provider instanceof BaseLazyFragment) {
                    ((BaseFragment) provider).showLoading("", true);
                }
            }
        };
        // Mirrors the subscribe hook so the indicator shown there is hidden again under the same
        // conditions.
        Action action = () -> {
            if (showLoading) {
                if (provider instanceof BaseActivity) {
                    ((BaseActivity) provider).hideLoading();
                } else if (provider instanceof BaseLazyFragment) {
                    ((BaseFragment) provider).hideLoading();
                }
            }
        };
        // The first subscribeOn keeps the source on io. The second subscribeOn makes the
        // doOnSubscribe hook above it run on the main thread, which lets it touch the UI.
        // doFinally hides the indicator after completion, an error or disposal.
        return observable -> observable.subscribeOn(Schedulers.io()).doOnSubscribe(disposable)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).doFinally(action);
    }


    /**
     * 接口数据转换
     */
    @androidx.annotation.NonNull
    public static <T> ObservableTransformer<BaseResultEntity<T>, T> baseRes2ObjTransformer() {
        return new ObservableTransformer<BaseResultEntity<T>, T>() {

            @Override
            public ObservableSource<T> apply(Observable<BaseResultEntity<T>> upstream) {
                // The check must come first, so a failing response turns into onError and never
                // reaches getData.
                return upstream.compose(RxUtils.<BaseResultEntity<T>>checkBeanResTransformer()).compose(RxUtils.<T>objTransformer());
            }
        };
    }

    /**
     * 根据返回的code 校验数据正确性
     */
    public static <T extends BaseResultEntity> ObservableTransformer<T, T> checkBeanResTransformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.map(new Function<T, T>() {
                    @Override
                    public T apply(T tBaseRes) throws Exception {
                        // For a code of "0" or null, the comparison fails and the thrown Exception
                        // carries getMessage() into onError. Only the exact string "1" passes.
                        if (!"1".equals(tBaseRes.getCode())) {
                            throw (new Exception(tBaseRes.getMessage()));
                        }
                        return tBaseRes;
                    }
                });
            }
        };
    }

    /**
     * 取出返回结果中的data
     */
    private static <T> ObservableTransformer<BaseResultEntity<T>, T> objTransformer() {
        return new ObservableTransformer<BaseResultEntity<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<BaseResultEntity<T>> upstream) {
                return upstream.map(new Function<BaseResultEntity<T>, T>() {
                    @Override
                    public T apply(BaseResultEntity<T> tBaseRes) throws Exception {
                        // If getData returns null, RxJava 2's map emits a NullPointerException
                        // error instead of a value.
                        return tBaseRes.getData();
                    }
                });
            }
        };
    }

}
