package unnamed;

import android.content.Context;
import android.text.TextUtils;

import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.meldezo.borker.R;

/**
 * What a web page asks to share (its "share" bridge call: title, desc, link, imgUrl) and the share
 * itself through ShareSDK's one-key share.
 */
public class ShareBean {
    private Context context;
    private String title;
    private String desc;
    private String link;
    private String imgUrl;

    public ShareBean() {
    }

    public ShareBean(Context context) {
        this.context = context;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** The text shared: the page's desc. */
    public String getContent() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /** The page's link. */
    public String getUrl() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /** The page's imgUrl. */
    public String getImageUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /** Forgets what an earlier share call gave. */
    public void clear() {
        title = null;
        desc = null;
        link = null;
        imgUrl = null;
    }

    /** Fills the texts a page left out: the app's name as title (with a context), the title as text. */
    public void prepare() {
        if (TextUtils.isEmpty(title) && context != null) {
            title = context.getString(R.string.app_name);
        }
        if (TextUtils.isEmpty(desc)) {
            desc = title;
        }
    }

    /** Shares the page with the one-key share sheet; the listener hears how it ended. */
    public void share(PlatformActionListener listener) {
        prepare();
        ShareSDK.initSDK(context);
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle(title);
        oks.setTitleUrl(link);
        oks.setText(desc);
        oks.setUrl(link);
        oks.setSite(context.getString(R.string.app_name));
        oks.setSiteUrl(link);
        oks.setImageUrl(imgUrl);
        if (listener != null) {
            oks.setCallback(listener);
        }
        oks.show(context);
    }
}
