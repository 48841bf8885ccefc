/*
 * Fetches JSON from one of two check addresses on a background thread, retrying alternately until
 * a usable reply arrives or the attempts run out. checkUrl stores the addresses and listener in
 * static fields, resets the counter and sends the first request. getUrl cleans the body with
 * NetWorkStringUtil, parses it into GetUrlEntity and reports success when both fields are present.
 * A missing body, a missing field or an exception goes to failListener, which picks the next
 * address or reports fail. Listener callbacks run on the worker thread, not the main thread.
 */
package com.wb.cardsocial.geturl;

import com.wb.cardsocial.network.GsonUtil;
import com.wb.cardsocial.network.NetWorkStringUtil;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class GetUrlUtils {

    /**
     * Static state shared by every call; a new checkUrl replaces the addresses, listener and
     * counter, also for any retry still running.
     */
    private static  String checkUrl1 = "",checkUrl2 = "";
    private static  GetUrlListener successListener;
    /**
     * Number of requests sent so far in the current check.
     */
    private static int requestTimes;
    public interface GetUrlListener {
        void success(String url);
        void fail();
    }
    public interface CheckUrlListener {
        void fail();
    }

    // Alternates between the two check URLs until 8 attempts have been made
    private static CheckUrlListener failListener=new CheckUrlListener() {
        @Override
        public void fail() {
            // requestTimes is 1 for the first request, and failures that bring it to 2 through 7
            // retry, so at most 7 requests go out; even counts use checkUrl2. The last failure
            // reports fail to the caller.
            requestTimes++;
            if (!(requestTimes<8)){
                successListener.fail();
                return;
            }
            // E.g. a count of 2 retries checkUrl2 and a count of 3 retries checkUrl1.
            if (requestTimes%2==0){
                getUrl(checkUrl2,successListener);
            }else{
                getUrl(checkUrl1,successListener);
            }
        }
    };

    /**
     * Entry point that sets the state failListener reads; calling getUrl alone retries with
     * whatever the last checkUrl stored.
     */
    public static void checkUrl(String checkUrl1,String checkUrl2,GetUrlListener listener){
        successListener=listener;
        GetUrlUtils.checkUrl1 =checkUrl1;
        GetUrlUtils.checkUrl2 =checkUrl2;
        requestTimes=1;
        getUrl(checkUrl1,successListener);
    }

    /**
     * Each call starts a new Thread and a new OkHttpClient, and execute blocks only that thread.
     */
    public static void getUrl(final String url, final GetUrlListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    //1 创建OkhttpClient对象
                    OkHttpClient mOkHttpClient = new OkHttpClient();
                    //2 创建Request
                    Request request = new Request.Builder().url(url).get().build();
                    //3 创建call
                    Call call = mOkHttpClient.newCall(request);

                    Response response = call.execute();
                    String content = null;
                    if (response.body() != null) {
                        content = response.body().string();
                    } else {
                        failListener.fail();
                    }
                    content= NetWorkStringUtil.responseString(content);
                    GetUrlEntity getUrlEntity = GsonUtil.GsonToBean(content, GetUrlEntity.class);
                    if (getUrlEntity != null && getUrlEntity.getPact_url() != null && getUrlEntity.getDomain_url() != null) {
                        // The reported URL is pact_url followed directly by domain_url, with
                        // nothing inserted between them.
                        listener.success(getUrlEntity.getPact_url() + getUrlEntity.getDomain_url());
                    } else {
                        failListener.fail();
                    }
                } catch (Exception e) {
                    // Network, parsing and other exceptions all continue the retry chain.
                    e.printStackTrace();
                    failListener.fail();
                }
            }
        }).start();
    }

}
