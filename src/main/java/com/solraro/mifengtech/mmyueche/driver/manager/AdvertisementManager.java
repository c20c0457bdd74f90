/*
 * Caches two kinds of server data for each advertisement type in a shared-preferences file: lists
 * of ad entries and HTML page URLs. Each kind is held in a JSON object keyed by the type as a
 * decimal string. The object is loaded once in the constructor and written back in full to
 * preferences after every change. Network fetches go through CommonServiceTask, and on success
 * they update the in-memory object, persist it and notify an optional callback.
 * getSplashAdvertisement reads only the cache, so it returns a list only after loadAdvertisement
 * or getAdvertisement has succeeded for that type.
 */
package com.solraro.mifengtech.mmyueche.driver.manager;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.common.core.utils.ImageLoaderUtils;
import com.common.core.utils.JsonUtils;
import com.common.core.utils.SharedPreferencesUtils;
import com.solraro.mifengtech.mmyueche.driver.http.callback.SimpleCallback;
import com.solraro.mifengtech.mmyueche.driver.http.task.CommonServiceTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.CommonAdsGet;
import com.solraro.mifengtech.mmyueche.driver.model.response.CommonAdsGetResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.CommonHtmltemplatesSelectResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;

import java.lang.ref.WeakReference;
import java.util.List;

public class AdvertisementManager {

    private static final String KEY_HTML = "key_html";
    private static final String NAME_ADVERTISEMENT = "name_advertisement";
    private static final String KEY_ADVERTISEMENT = "key_advertisement";

    /**
     * Maps the type string to its HTML page URL and is persisted under KEY_HTML.
     */
    private JSONObject jsonObject = new JSONObject();
    /**
     * Maps the type string to its ad list, serialized as a JSON string, and is persisted under
     * KEY_ADVERTISEMENT.
     */
    private JSONObject advertiseJsonObject = new JSONObject();

    private SharedPreferencesUtils mSharedPreferencesUtils;
    private Context mContext;

    public AdvertisementManager(Context context) {
        mContext = context;
        init();
    }

    private void init() {
        mSharedPreferencesUtils = SharedPreferencesUtils.get(mContext, NAME_ADVERTISEMENT);
        String json = mSharedPreferencesUtils.getString(KEY_HTML, "");
        String advertiseJson = mSharedPreferencesUtils.getString(KEY_ADVERTISEMENT, "");
        // Stored text that fails to parse is discarded and replaced by an empty object, so a
        // corrupt preference does not stop construction.
        if (!TextUtils.isEmpty(json)) {
            try {
                jsonObject = JSON.parseObject(json);
            } catch (Exception e) {
                jsonObject = new JSONObject();
            }
        }

        if (!TextUtils.isEmpty(advertiseJson)) {
            try {
                advertiseJsonObject = JSON.parseObject(advertiseJson);
            } catch (Exception e) {
                advertiseJsonObject = new JSONObject();
            }
        }
    }

    /**
     * Replaces any list stored earlier for this type, then saves the whole object, so entries for
     * other types are kept.
     */
    public void setSplashAdvertisement(int advertisementType, List<CommonAdsGetResult> list) {
        advertiseJsonObject.put(String.valueOf(advertisementType), JsonUtils.objectToStr(list));
        mSharedPreferencesUtils.putString(KEY_ADVERTISEMENT, advertiseJsonObject.toJSONString());
    }

    /**
     * Caches the list, then asks the image loader to fetch each entry's image with disk-cache
     * options, so the images are on disk before they are shown.
     */
    public void loadSplashAdvertisement(int advertisementType, List<CommonAdsGetResult> list) {
        setSplashAdvertisement(advertisementType, list);
        for (CommonAdsGetResult commonAdsGetResult : list) {
            ImageLoaderUtils.loadImage(commonAdsGetResult.image, ImageLoaderUtils.diskImageOptions);
        }
    }

    /**
     * Returns null when nothing is cached for the type; otherwise the stored string, for example
     * the text saved under key "3" for type 3, is parsed back into a list.
     */
    public List<CommonAdsGetResult> getSplashAdvertisement(int advertisementType) {
        if (advertiseJsonObject == null || advertiseJsonObject.get(String.valueOf(advertisementType)) == null) {
            return null;
        }
        return JsonUtils.jsonToList(advertiseJsonObject.get(String.valueOf(advertisementType)).toString(), CommonAdsGetResult.class);
    }

    public void loadAdvertisement(int advertisementType) {
        httpCommon_ads_get(advertisementType, null);
    }

    public void getAdvertisement(int advertisementType, AdvertisementCallback callback) {
        httpCommon_ads_get(advertisementType, callback);
    }

    private void httpCommon_ads_get(final int advertisementType, final AdvertisementCallback callback) {
        CommonAdsGet commonAdsGet = new CommonAdsGet();
        commonAdsGet.ads_place = advertisementType;
        new CommonServiceTask(this).common_ads_get(commonAdsGet, new SimpleCallback<BaseResponse<CommonAdsGetResult>>() {

            @Override
            public void onSuccess(BaseResponse<CommonAdsGetResult> baseResponse, int requestId) {
                // When a caller is waiting, the list is cached and handed over without image
                // preloading; with no callback it is cached and every image is preloaded.
                if (callback != null) {
                    setSplashAdvertisement(advertisementType, baseResponse.result);
                    callback.onAdvertisementCallback(baseResponse.result);
                } else {
                    loadSplashAdvertisement(advertisementType, baseResponse.result);
                }
            }
        });
    }

    public interface AdvertisementCallback {
        void onAdvertisementCallback(List<CommonAdsGetResult> result);
    }

    public final void toWebActivityWithAnim(final DefaultActivity activity, final String title, final int advertisementType) {

        // The weak reference lets the activity be collected while the URL lookup is pending; if it
        // is gone when the URL arrives, nothing happens.
        final WeakReference activityWeakReference = new WeakReference(activity);
        getHtml(advertisementType, new HtmlCallBack() {
            @Override
            public void onHtml(String url) {
                if (activityWeakReference == null || activityWeakReference.get() == null) {
                    return;
                }
                ((DefaultActivity) activityWeakReference.get()).toWebActivityWithAnim(title, url);
            }
        });
    }

    public void getHtmlToLocal(int advertisementType) {
        getHtml(advertisementType, null);
    }

    public void getHtml(int advertisementType, HtmlCallBack callBack) {
        String url = jsonObject.getString(String.valueOf(advertisementType));
        // A cached URL is used directly only when a callback is given; a null callback, as from
        // getHtmlToLocal, always triggers a fresh fetch that refreshes the cache.
        if (!TextUtils.isEmpty(url) && callBack != null) {
            callBack.onHtml(url);
            return;
        }

        httpCommon_htmltemplates_select(advertisementType, callBack);
    }

    private void httpCommon_htmltemplates_select(final int advertisementType, final HtmlCallBack callBack) {
        String page_desc = advertisementType + "";
        // The type is sent as page_desc in decimal, for example 5 becomes "5", with -1 as the
        // second argument.
        new CommonServiceTask(this).common_htmltemplates_select(page_desc, -1, new SimpleCallback<BaseResponse<CommonHtmltemplatesSelectResult>>() {
            @Override
            public void onSuccess(BaseResponse<CommonHtmltemplatesSelectResult> baseResponse, int requestId) {
                CommonHtmltemplatesSelectResult result = baseResponse.getResult();
                // The callback receives the new URL before it is cached and persisted.
                if (callBack != null) {
                    callBack.onHtml(result.url);
                }

                jsonObject.put(String.valueOf(advertisementType), result.url);
                mSharedPreferencesUtils.putString(KEY_HTML, jsonObject.toString());
            }
        });
    }

    public interface HtmlCallBack {
        void onHtml(String url);
    }
}
