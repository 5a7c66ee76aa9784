/*
 * Resolves Android layout resource ids and root-view tag strings to the generated binding classes
 * of the data binding library. A static SparseIntArray turns each R.layout id into an internal
 * number from 1 to 19. getDataBinder switches on that number, checks the view's tag against the
 * one accepted "layout/<name>_0" string and constructs the matching binding. getLayoutId goes the
 * other way, from tag string to R.layout id, through a HashMap in a nested class that Java
 * initializes on first use, and convertBrIdToString reads a two-entry name table.
 * collectDependencies returns one further mapper, from the library's base adapters package.
 */
package com.solrara.simixiangceweishi;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solrara.simixiangceweishi.databinding.ActivityAppCamouflageBindingImpl;
import com.solrara.simixiangceweishi.databinding.ActivityInputPwdBindingImpl;
import com.solrara.simixiangceweishi.databinding.ActivityMainBindingImpl;
import com.solrara.simixiangceweishi.databinding.ActivityPhotoPreviewBindingImpl;
import com.solrara.simixiangceweishi.databinding.ActivityPicturesBindingImpl;
import com.solrara.simixiangceweishi.databinding.ActivityRecyclebinBindingImpl;
import com.solrara.simixiangceweishi.databinding.ActivitySlImageSelectBindingImpl;
import com.solrara.simixiangceweishi.databinding.ActivitySplashBindingImpl;
import com.solrara.simixiangceweishi.databinding.ActivityThemeChangeBindingImpl;
import com.solrara.simixiangceweishi.databinding.ActivityVideoPlayerBindingImpl;
import com.solrara.simixiangceweishi.databinding.ActivityVideosBindingImpl;
import com.solrara.simixiangceweishi.databinding.ActivityWebBindingImpl;
import com.solrara.simixiangceweishi.databinding.AdPageLayoutBindingImpl;
import com.solrara.simixiangceweishi.databinding.FragMeBindingImpl;
import com.solrara.simixiangceweishi.databinding.FragPrivatePhotoBindingImpl;
import com.solrara.simixiangceweishi.databinding.FragPrivateVideoBindingImpl;
import com.solrara.simixiangceweishi.databinding.FragRecyclePhotoBindingImpl;
import com.solrara.simixiangceweishi.databinding.FragRecycleVideoBindingImpl;
import com.solrara.simixiangceweishi.databinding.FragVipBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Internal ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
     * only mean that a layout id is not one of these nineteen.
     */
    private static final int LAYOUT_ACTIVITYAPPCAMOUFLAGE = 1;
    private static final int LAYOUT_ACTIVITYINPUTPWD = 2;
    private static final int LAYOUT_ACTIVITYMAIN = 3;
    private static final int LAYOUT_ACTIVITYPHOTOPREVIEW = 4;
    private static final int LAYOUT_ACTIVITYPICTURES = 5;
    private static final int LAYOUT_ACTIVITYRECYCLEBIN = 6;
    private static final int LAYOUT_ACTIVITYSLIMAGESELECT = 7;
    private static final int LAYOUT_ACTIVITYSPLASH = 8;
    private static final int LAYOUT_ACTIVITYTHEMECHANGE = 9;
    private static final int LAYOUT_ACTIVITYVIDEOPLAYER = 10;
    private static final int LAYOUT_ACTIVITYVIDEOS = 11;
    private static final int LAYOUT_ACTIVITYWEB = 12;
    private static final int LAYOUT_ADPAGELAYOUT = 13;
    private static final int LAYOUT_FRAGME = 14;
    private static final int LAYOUT_FRAGPRIVATEPHOTO = 15;
    private static final int LAYOUT_FRAGPRIVATEVIDEO = 16;
    private static final int LAYOUT_FRAGRECYCLEPHOTO = 17;
    private static final int LAYOUT_FRAGRECYCLEVIDEO = 18;
    private static final int LAYOUT_FRAGVIP = 19;
    /**
     * The capacity of 19 equals the number of entries put below, so the array never has to grow.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

    static {
        // Each put keys an R.layout id to its internal id; for example R.layout.activity_main maps
        // to 3, which selects the LAYOUT_ACTIVITYMAIN case in getDataBinder. Adding a layout needs
        // a new constant, a put here, a switch case and a tag entry in InnerLayoutIdLookup, all
        // kept in step.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_camouflage, LAYOUT_ACTIVITYAPPCAMOUFLAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_input_pwd, LAYOUT_ACTIVITYINPUTPWD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_preview, LAYOUT_ACTIVITYPHOTOPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pictures, LAYOUT_ACTIVITYPICTURES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recyclebin, LAYOUT_ACTIVITYRECYCLEBIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sl_image_select, LAYOUT_ACTIVITYSLIMAGESELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_theme_change, LAYOUT_ACTIVITYTHEMECHANGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_player, LAYOUT_ACTIVITYVIDEOPLAYER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_videos, LAYOUT_ACTIVITYVIDEOS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_page_layout, LAYOUT_ADPAGELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_me, LAYOUT_FRAGME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_private_photo, LAYOUT_FRAGPRIVATEPHOTO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_private_video, LAYOUT_FRAGPRIVATEVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_recycle_photo, LAYOUT_FRAGRECYCLEPHOTO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_recycle_video, LAYOUT_FRAGRECYCLEVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_vip, LAYOUT_FRAGVIP);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layoutId that is not in the table comes back as 0, which fails the check below and
        // ends in the null return.
        int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (internalId > 0) {
            // The tag is checked only after the layout is known to be one of these, so an unmapped
            // layout with no tag returns null instead of throwing.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case accepts exactly one tag string ending in "_0"; any other tag throws
            // IllegalArgumentException naming the layout and the value received, so a view
            // inflated from a different layout fails at once.
            switch (internalId) {
                case LAYOUT_ACTIVITYAPPCAMOUFLAGE /*1*/:
                    // The literal is the receiver of equals, so a tag that is not a String
                    // compares false and reaches the IllegalArgumentException instead of causing a
                    // cast error.
                    if ("layout/activity_app_camouflage_0".equals(tag)) {
                        return new ActivityAppCamouflageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_app_camouflage is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYINPUTPWD /*2*/:
                    if ("layout/activity_input_pwd_0".equals(tag)) {
                        return new ActivityInputPwdBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_input_pwd is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYMAIN /*3*/:
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYPHOTOPREVIEW /*4*/:
                    if ("layout/activity_photo_preview_0".equals(tag)) {
                        return new ActivityPhotoPreviewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_photo_preview is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYPICTURES /*5*/:
                    if ("layout/activity_pictures_0".equals(tag)) {
                        return new ActivityPicturesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pictures is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYRECYCLEBIN /*6*/:
                    if ("layout/activity_recyclebin_0".equals(tag)) {
                        return new ActivityRecyclebinBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_recyclebin is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYSLIMAGESELECT /*7*/:
                    if ("layout/activity_sl_image_select_0".equals(tag)) {
                        return new ActivitySlImageSelectBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_sl_image_select is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYSPLASH /*8*/:
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new ActivitySplashBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYTHEMECHANGE /*9*/:
                    if ("layout/activity_theme_change_0".equals(tag)) {
                        return new ActivityThemeChangeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_theme_change is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYVIDEOPLAYER /*10*/:
                    if ("layout/activity_video_player_0".equals(tag)) {
                        return new ActivityVideoPlayerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_video_player is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYVIDEOS /*11*/:
                    if ("layout/activity_videos_0".equals(tag)) {
                        return new ActivityVideosBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_videos is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYWEB /*12*/:
                    if ("layout/activity_web_0".equals(tag)) {
                        return new ActivityWebBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
                case LAYOUT_ADPAGELAYOUT /*13*/:
                    if ("layout/ad_page_layout_0".equals(tag)) {
                        return new AdPageLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ad_page_layout is invalid. Received: " + tag);
                case LAYOUT_FRAGME /*14*/:
                    if ("layout/frag_me_0".equals(tag)) {
                        return new FragMeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for frag_me is invalid. Received: " + tag);
                case LAYOUT_FRAGPRIVATEPHOTO /*15*/:
                    if ("layout/frag_private_photo_0".equals(tag)) {
                        return new FragPrivatePhotoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for frag_private_photo is invalid. Received: " + tag);
                case LAYOUT_FRAGPRIVATEVIDEO /*16*/:
                    if ("layout/frag_private_video_0".equals(tag)) {
                        return new FragPrivateVideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for frag_private_video is invalid. Received: " + tag);
                case LAYOUT_FRAGRECYCLEPHOTO /*17*/:
                    if ("layout/frag_recycle_photo_0".equals(tag)) {
                        return new FragRecyclePhotoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for frag_recycle_photo is invalid. Received: " + tag);
                case LAYOUT_FRAGRECYCLEVIDEO /*18*/:
                    if ("layout/frag_recycle_video_0".equals(tag)) {
                        return new FragRecycleVideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for frag_recycle_video is invalid. Received: " + tag);
                case LAYOUT_FRAGVIP /*19*/:
                    if ("layout/frag_vip_0".equals(tag)) {
                        return new FragVipBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for frag_vip is invalid. Received: " + tag);
                // The lookup table only yields 1 to 19, so this branch is not reached by ids taken
                // from it; control would fall through to the null return.
                default:
                    break;
            }
        }
        // Null means this mapper has no binding for layoutId, which happens whenever the lookup
        // gave 0.
        return null;
    }

    /**
     * This overload never builds a binding: it only checks the tag of the first view for a known
     * layout and returns null in every case that does not throw.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array skips all checks and goes straight to the null return.
        if (!(views == null || views.length == 0)) {
            int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
            // Only views[0] is inspected; the tags of the remaining views are not checked.
            if (internalId > 0 && views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Maps a tag string back to its R.layout id, the reverse of the lookup in getDataBinder, and
     * returns 0 both for a null tag and for an unknown tag.
     */
    @Override
    public int getLayoutId(String tag) {
        int i = 0;
        if (tag == null) {
            return 0;
        }
        // For example "layout/frag_vip_0" yields R.layout.frag_vip, while a tag ending in "_1" is
        // not a key and leaves the result at 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        if (tmpVal != null) {
            i = tmpVal.intValue();
        }
        return i;
    }

    /**
     * Returns "_all" for 0 and "data" for 1; any other id gives null, since SparseArray.get
     * returns null for a missing key.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 fits the single dependency added below; each call builds a new list and a new
        // dependency mapper instance.
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holds the names for binding ids 0 and 1, filled once when the class is first used by
     * convertBrIdToString.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys;

        static {
            SparseArray<String> sparseArray = new SparseArray<>(2);
            // The field is assigned before the second put, so both entries land in the same array
            // that sKeys refers to.
            sKeys = sparseArray;
            sparseArray.put(0, "_all");
            sKeys.put(1, "data");
        }
    }

    /**
     * The keys must match, character for character, the tag strings tested in getDataBinder,
     * because getLayoutId is the reverse of that check.
     */
    private static class InnerLayoutIdLookup {
        /**
         * The initial capacity of 19 equals the number of tags put below.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<>(19);

        static {
            sKeys.put("layout/activity_app_camouflage_0", Integer.valueOf(R.layout.activity_app_camouflage));
            sKeys.put("layout/activity_input_pwd_0", Integer.valueOf(R.layout.activity_input_pwd));
            sKeys.put("layout/activity_main_0", Integer.valueOf(R.layout.activity_main));
            sKeys.put("layout/activity_photo_preview_0", Integer.valueOf(R.layout.activity_photo_preview));
            sKeys.put("layout/activity_pictures_0", Integer.valueOf(R.layout.activity_pictures));
            sKeys.put("layout/activity_recyclebin_0", Integer.valueOf(R.layout.activity_recyclebin));
            sKeys.put("layout/activity_sl_image_select_0", Integer.valueOf(R.layout.activity_sl_image_select));
            sKeys.put("layout/activity_splash_0", Integer.valueOf(R.layout.activity_splash));
            sKeys.put("layout/activity_theme_change_0", Integer.valueOf(R.layout.activity_theme_change));
            sKeys.put("layout/activity_video_player_0", Integer.valueOf(R.layout.activity_video_player));
            sKeys.put("layout/activity_videos_0", Integer.valueOf(R.layout.activity_videos));
            sKeys.put("layout/activity_web_0", Integer.valueOf(R.layout.activity_web));
            sKeys.put("layout/ad_page_layout_0", Integer.valueOf(R.layout.ad_page_layout));
            sKeys.put("layout/frag_me_0", Integer.valueOf(R.layout.frag_me));
            sKeys.put("layout/frag_private_photo_0", Integer.valueOf(R.layout.frag_private_photo));
            sKeys.put("layout/frag_private_video_0", Integer.valueOf(R.layout.frag_private_video));
            sKeys.put("layout/frag_recycle_photo_0", Integer.valueOf(R.layout.frag_recycle_photo));
            sKeys.put("layout/frag_recycle_video_0", Integer.valueOf(R.layout.frag_recycle_video));
            sKeys.put("layout/frag_vip_0", Integer.valueOf(R.layout.frag_vip));
        }
    }
}
