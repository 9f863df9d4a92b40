/*
 * Uploads local files to Alibaba Cloud OSS through a process-wide singleton. init stores the
 * context and a folder prefix. upload first posts an AliOssReq through HttpLoader to get temporary
 * credentials, and on success initAndUpload builds a new OSSClient from them and calls
 * doFinalTask. doFinalTask derives the object key from the prefix and the file's postfix, checks
 * that the file exists, starts an asynchronous put and records the task so cancleAllTask can
 * cancel it. Each outcome reaches the caller's Callback through a post to the main looper.
 */
package sellelix.cn.alioss;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.OSSUtils;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.common.http.callback.HttpCallback;
import com.common.http.load.HttpLoader;
import com.library.log.LogUtils;
import com.library.util.piano.ToastUtil;
import com.library.util.piano.Tools;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import sellelix.cn.alioss.bean.req.AliOssReq;
import sellelix.cn.alioss.bean.resp.AliOssResp;
import sellelix.cn.alioss.config.Callback;
import sellelix.cn.alioss.config.OssConstant;

/**
 * Process-wide OSS upload helper. Call init before upload, because doFinalTask reads
 * uploadPathFolderName and upload uses mContext.
 */
public class OssHelper {

    /**
     * Assigned only by createClient and by initAndUpload, so it holds the client of whichever of
     * those ran last.
     */
    public OSS mOss;
    public Context mContext;
    private String uploadPathFolderName;
    /**
     * INS is created when getIns first loads the holder class; it is not final, so destory can
     * swap in a new instance.
     */
    private static final class OssHelperHolder {
        private static OssHelper INS = new OssHelper();
    }

    /**
     * Private, so getIns is the only way to obtain an instance.
     */
    private OssHelper() {
    }

    public static OssHelper getIns() {
        return OssHelperHolder.INS;
    }

    /**
     * Holds each put started by doFinalTask, finished or not; a missing file adds nothing.
     */
    private List<OSSAsyncTask> tasks = new ArrayList<>();

    /**
     * Returns this for chaining. The prefix is read when doFinalTask runs, after the credentials
     * request finishes, so calling init again while a request is pending also changes the key of
     * that pending upload.
     */
    public OssHelper init(Context mContext, String uploadPathFolderName) {
        this.mContext = mContext;
        this.uploadPathFolderName = uploadPathFolderName;
        return this;
    }

    /**
     *  获取OSS
     *
     * @param context 上下文
     */
    public void createClient(Context context) {

        OSSCustomSignerCredentialProvider credentialProvider = new OSSCustomSignerCredentialProvider() {
            @Override
            public String signContent(String content) {
                // 您需要在这里依照OSS规定的签名算法，实现加签一串字符内容，并把得到的签名传拼接上AccessKeyId后返回给ATRC。
                // 一般实现是，将字符内容post到您的业务服务器，然后返回签名，如果因为某种原因加签失败，描述error信息返回。
                return OSSUtils.sign("AK", "SK", content);
            }
        };

        // The client built here uses an auth-server credentials provider and HTTP DNS, which the
        // client built by initAndUpload does not.
        OSSAuthCredentialsProvider ossAuthCredentialsProvider = new OSSAuthCredentialsProvider("https://sts-server.example/system/storage");
        ClientConfiguration conf = new ClientConfiguration();
        conf.setHttpDnsEnable(true);
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
        // Each initAndUpload call replaces mOss, so this client lasts only until the next upload.
        OSS oss = new OSSClient(context.getApplicationContext(), "https://oss-cn-beijing.aliyuncs.com", ossAuthCredentialsProvider, conf);

        OSSLog.enableLog();

        mOss = oss;
    }

    /**
     *  默认桶[art-kangaroo]
     *
     * @param localFile              需要上传文件的本地真实路径
     * @param callback              回调
     */
    public void upload(String localFile, Callback callback) {
        // The objectName argument is ignored further down, so the value passed here has no effect
        // on the key.
        upload("art-kangaroo", "", localFile, callback);
    }

    /**
     *  默认桶[art-kangaroo]
     *
     * @param objectName         未使用，objectKey 由上传目录和文件后缀生成
     * @param localFile              需要上传文件的本地真实路径
     */
    public void upload(String objectName, String localFile) {
        // With no callback, the outcome is only logged.
        upload("art-kangaroo", objectName, localFile, null);
    }
    /**
     *  默认桶[art-kangaroo]
     *
     * @param objectName         未使用，objectKey 由上传目录和文件后缀生成
     * @param localFile              需要上传文件的本地真实路径
     * @param callback              回调
     */
    public void upload(String objectName, String localFile, Callback callback) {
        upload("art-kangaroo", objectName, localFile, callback);
    }
    /**
     * 先获取STS凭证，再使用STS凭证上传
     *
     *
     * @param bucket                桶名称
     * @param objectName         未使用，objectKey 由上传目录和文件后缀生成
     * @param localFile              需要上传文件的本地真实路径
     * @param callback              回调
     */
    public void upload(String bucket,String objectName,String localFile,final Callback callback) {
        // Credentials are fetched first. On error a toast is shown and the callback's onFailure is
        // called.
        HttpLoader.getInstance().postWithForm(new AliOssReq(), new HttpCallback<AliOssResp>() {
            @Override
            public void onError(int type, Throwable throwable) {
                ToastUtil.showShort("获取上传凭证失败~");
                if (callback != null) {
                    new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(null, new ClientException(throwable), null));
                }
            }

            @Override
            public void onSuccess(AliOssResp data) {
                // This uses mContext from init, not a caller-supplied context.
                initAndUpload(mContext, data, bucket, localFile,callback);
            }
        });
    }


    /**
     *  利用获取到的STS初始化OSS服务并上传
     *
     * @param context               上下文
     * @param data              STS凭证
     * @param bucket              桶名称
     * @param localFile              需要上传文件的本地真实路径
     * @param callback              回调
     */
    public void initAndUpload(Context context,AliOssResp data,String bucket,String localFile,Callback callback) {

        // The credentials returned by the server back the new client through STSGetter.
        STSGetter stsGetter = new STSGetter(data);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
        // The endpoint comes from the oss.endpoint system property when it is set, otherwise from
        // the fixed default.
        OSS oss = new OSSClient(context.getApplicationContext(), System.getProperty("oss.endpoint", "https://oss-cn-beijing.aliyuncs.com"), stsGetter, conf);
        mOss = oss;
        // The put starts at once on the client just stored in mOss.
        doFinalTask(bucket,localFile,callback);
    }


    public void cancleAllTask() {
        // Null entries are skipped; the list is cleared afterwards so a later call does not cancel
        // the same tasks again.
        if (tasks.size() > 0) {
            for (OSSAsyncTask task : tasks) {
                if (task != null) {
                    task.cancel();
                }
            }
            tasks.clear();
        }
    }

    private void doFinalTask(String bucket, final String localFile, final Callback mCallback) {
        final long upload_start = System.currentTimeMillis();
        // Requires init to have set a non-null prefix, since the equals calls below would
        // otherwise throw. The key is the prefix followed by whatever Tools.obtainPostfix returns
        // for the path; the caller's objectName plays no part.
        String objectKey = uploadPathFolderName + Tools.obtainPostfix(localFile);

        // Only the head-image and image prefixes map .jpeg to .jpg; String.replace changes every
        // occurrence in the key, so a key ending in .jpeg becomes one ending in .jpg.
        if(uploadPathFolderName.equals(OssConstant.HEAD_IMG_KEY_PREFIX) || uploadPathFolderName.equals(OssConstant.IMAGE_IMG_KEY_PREFIX)){
            objectKey = objectKey.replace(".jpeg", ".jpg");
        }
        LogUtils.e("JULY", "#文件key#" + objectKey);
        File file = new File(localFile);
        // A missing file records no task and reports the failure through the callback.
        if (!file.exists()) {
            Log.w("AsyncPutImage", "FileNotExist");
            Log.w("LocalFile", localFile);
            if (mCallback != null) {
                // The failure is posted to the main thread with a ClientException naming the path;
                // the request argument is null because none was built.
                new Handler(Looper.getMainLooper()).post(() -> mCallback.onFailure(null, new ClientException("FileNotExist: " + localFile), null));
            }
            return;
        }

        // 构造上传请求
        final PutObjectRequest put = new PutObjectRequest(bucket,objectKey, localFile);
        // Asks the SDK to verify the upload with a CRC64 checksum.
        put.setCRC64(OSSRequest.CRC64Config.YES);
        put.setCallbackParam(new HashMap<String, String>() {
            {
                //如果需要回调通知,参数:callbackUrl
                put("callbackUrl","");
            }
        });
        // 设置上传进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                long progress = 100 * currentSize / totalSize;
            }
        });
        // 异步上传，可以设置进度回调
        OSSAsyncTask<PutObjectResult> task = mOss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                LogUtils.e("oss", "UploadSuccess");
                LogUtils.e("oss", result.getETag());
                LogUtils.e("oss", result.getRequestId());
                // The return body is set to a URL built from the fixed endpoint, the request's
                // bucket path and the object key, so the callback receives the object's address in
                // result.
                result.setServerCallbackReturnBody("https://oss-cn-beijing.aliyuncs.com/" + request.getBucketName() + "/"+request.getObjectKey());
                // Elapsed time in seconds: for example, 2500 ms is logged as 2.5.
                LogUtils.e("oss", "耗时:" + (System.currentTimeMillis() - upload_start) / 1000.0f);
                // The callback may be null, for example from the two-argument upload.
                if (mCallback != null) {
                    new Handler(Looper.getMainLooper()).post(() -> mCallback.onSuccess(request,result));
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // Either exception may be null; each one present is logged, and both are then
                // forwarded unchanged to the callback.
                if (clientExcepion != null) {
                    clientExcepion.printStackTrace();
                    clientExcepion.toString();
                }
                if (serviceException != null) {
                    // 服务异常
                    LogUtils.e("oss", serviceException.getErrorCode());
                    LogUtils.e("oss", serviceException.getRequestId());
                    LogUtils.e("oss", serviceException.getHostId());
                    LogUtils.e("oss", serviceException.getRawMessage());
                    serviceException.toString();
                }
                if (mCallback != null) {
                    new Handler(Looper.getMainLooper()).post(() -> mCallback.onFailure(request,clientExcepion,serviceException));
                }
            }
        });
        tasks.add(task);
    }


    /**
     *  可选上传文件下载逻辑步骤
     *
     * @param oss   OSS客户端
     * @param bucket 桶名称
     * @param objectName 文件名
     */
    static public void download(OSS oss,String bucket,String objectName) {
        // 构造下载文件请求
        GetObjectRequest get = new GetObjectRequest(bucket, objectName);
        // Progress is only logged; nothing is reported to the caller.
        get.setProgressListener(new OSSProgressCallback<GetObjectRequest>() {
            @Override
            public void onProgress(GetObjectRequest request, long currentSize, long totalSize) {
                Log.d("GetObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });

        // The returned task is not stored in tasks, so cancleAllTask cannot cancel a download.
        OSSAsyncTask task = oss.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onFailure(GetObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
            }

            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {
            }
        });


    }

    /**
     * Running tasks of the old instance are not cancelled here and can no longer be reached
     * through cancleAllTask.
     */
    public void destory(){
        // Afterwards getIns returns a fresh instance that needs init again.
        OssHelperHolder.INS = new OssHelper();
    }

    /**
     * Shows the chained init-then-upload call for a head image.
     */
    public void uploadSample(Context context){
        String localPath="";

        File file = new File(localPath);
        LogUtils.e("JULY","#文件路径#" + localPath);

        // This key repeats what doFinalTask builds for the head-image prefix and is used only for
        // logging.
        String objectKey = OssConstant.HEAD_IMG_KEY_PREFIX + Tools.obtainPostfix(localPath);
        objectKey = objectKey.replace(".jpeg", ".jpg");

        LogUtils.e("JULY","#文件key#" + objectKey);
        // objectKey is passed as objectName, which upload ignores. The key is built again from the
        // HEAD_IMG_KEY_PREFIX set in init.
        getIns().init(context, OssConstant.HEAD_IMG_KEY_PREFIX).upload(objectKey,localPath);
    }
}
