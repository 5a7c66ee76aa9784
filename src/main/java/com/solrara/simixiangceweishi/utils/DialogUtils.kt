/*
 * Builds each modal prompt of the app as a Context extension that fills one file-wide AlertDialog.
 * Each function checks the shared dialog and creates a fresh one when none exists or its context
 * differs. It then inflates its own layout, makes the dialog non-cancelable, shows it, sizes its
 * window to dialogWidth and wires its buttons. Confirm handlers return control through the
 * caller's lambda, passing trimmed text for the input prompts, and the tips dialog also stores
 * "don't show again" flags in the default MMKV store. Since one reference is shared, the click
 * handlers dismiss whatever dialog that reference holds at the moment of the click.
 */
package com.solrara.simixiangceweishi.utils

import android.app.AlertDialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.solrara.simixiangceweishi.R
import com.solrara.simixiangceweishi.core.DIRManager
import com.tencent.mmkv.MMKV
import es.dmoral.toasty.Toasty

//全局变量
private var mAlertDialog: AlertDialog? = null


/**
 * 新建文件夹dialog
 */
fun Context.showDirDialog(mListen: (inputStr: String) -> Unit) {
    // Returns early, without calling the listener, when the shared dialog is already showing and
    // its context equals the receiver, leaving the visible dialog as it is.
    if (mAlertDialog != null && this == mAlertDialog?.context && mAlertDialog!!.isShowing) {
        return
    }
    // A dialog bound to another Context is not reused; a new one is built for this receiver.
    if (mAlertDialog == null || this != mAlertDialog?.context) {
        mAlertDialog = AlertDialog.Builder(this).create()
    }

    var dialogView: View = View.inflate(this, R.layout.dialog_input_dir, null)

    // The transparent window background leaves only the inflated layout's own background visible.
    mAlertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
    // Back press and outside taps cannot close it, so only the buttons wired below dismiss it.
    mAlertDialog?.setCancelable(false)
    mAlertDialog?.setCanceledOnTouchOutside(false)
    mAlertDialog?.setView(dialogView)
    mAlertDialog?.show()
    // Width is set after show() so it applies to the shown window, and height follows the content.
    mAlertDialog?.window?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

    val etDir = dialogView.findViewById<EditText>(R.id.tv_name)

    // Cancel only dismisses; the listener is not called.
    dialogView.findViewById<ImageView>(R.id.btn_cancle).setOnClickListener { mAlertDialog?.dismiss() }

    // Whitespace-only input counts as empty: it shows a toast and keeps the dialog open. Otherwise
    // the dialog is dismissed first, then the listener gets the trimmed text, e.g. "  Trip "
    // becomes "Trip".
    dialogView.findViewById<LinearLayout>(R.id.btn_sure).setOnClickListener {
        if (!TextUtils.isEmpty(etDir.text.toString().trim())) {
            if (mAlertDialog != null) {
                mAlertDialog!!.dismiss()
            }
            mListen(etDir.text.toString().trim())
        } else {
            mAlertDialog?.context?.let { Toasty.normal(it, "请输入相册名称").show() }
        }
    }
}


/**
 * 新建文件夹dialog
 */
fun Context.showVideoDirDialog(mListen: (inputStr: String) -> Unit) {
    // Same flow as showDirDialog, using the video collection layout and its own empty-input toast.
    if (mAlertDialog != null && this == mAlertDialog?.context && mAlertDialog!!.isShowing) {
        return
    }
    if (mAlertDialog == null || this != mAlertDialog?.context) {
        mAlertDialog = AlertDialog.Builder(this).create()
    }

    var dialogView: View = View.inflate(this, R.layout.dialog_input_video_dir, null)

    mAlertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
    mAlertDialog?.setCancelable(false)
    mAlertDialog?.setCanceledOnTouchOutside(false)
    mAlertDialog?.setView(dialogView)
    mAlertDialog?.show()
    mAlertDialog?.window?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

    val etDir = dialogView.findViewById<EditText>(R.id.tv_name)

    dialogView.findViewById<ImageView>(R.id.btn_cancle).setOnClickListener { mAlertDialog?.dismiss() }

    dialogView.findViewById<LinearLayout>(R.id.btn_sure).setOnClickListener {
        if (!TextUtils.isEmpty(etDir.text.toString().trim())) {
            if (mAlertDialog != null) {
                mAlertDialog!!.dismiss()
            }
            mListen(etDir.text.toString().trim())
        } else {
            mAlertDialog?.context?.let { Toasty.normal(it, "请输入视频合集名称").show() }
        }
    }
}


/**
 * 重命名dialog
 */
fun Context.showRenameDialog(currentName: String, mListen: (inputStr: String) -> Unit) {
    if (mAlertDialog != null && this == mAlertDialog?.context && mAlertDialog!!.isShowing) {
        return
    }
    if (mAlertDialog == null || this != mAlertDialog?.context) {
        mAlertDialog = AlertDialog.Builder(this).create()
    }

    val alertDialogView: View = View.inflate(this, R.layout.dialog_input_rename, null)

    mAlertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
    mAlertDialog?.setCancelable(false)
    mAlertDialog?.setCanceledOnTouchOutside(false)
    mAlertDialog?.setView(alertDialogView)
    mAlertDialog?.show()
    mAlertDialog?.window?.setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT);

    val etNewName = alertDialogView.findViewById<EditText>(R.id.et_new_name)

    // Prefills the field with the current name so the user edits it; confirmation trims and checks
    // it the same way as the folder dialogs.
    etNewName.text = Editable.Factory.getInstance().newEditable(currentName)

    alertDialogView.findViewById<ImageView>(R.id.btn_cancle).setOnClickListener { mAlertDialog?.dismiss() }

    alertDialogView.findViewById<LinearLayout>(R.id.btn_sure).setOnClickListener(View.OnClickListener {
        if (!TextUtils.isEmpty(etNewName.text.toString().trim())) {
            if (mAlertDialog != null) {
                mAlertDialog!!.dismiss()
            }
            mListen(etNewName.text.toString().trim())
        } else {
            mAlertDialog?.context?.let { Toasty.normal(it, "请输入名称").show() }
        }
    })
}


/**
 * 显示删除确认对话框
 */
fun Context.showDeleteDialog(descStr: String, mListen: () -> Unit) {
    if (mAlertDialog != null && this == mAlertDialog?.context && mAlertDialog!!.isShowing) {
        return
    }
    if (mAlertDialog == null || this != mAlertDialog?.context) {
        mAlertDialog = AlertDialog.Builder(this).create()
    }

    val alertDialogView: View = View.inflate(this, R.layout.dialog_delete_tips, null)

    mAlertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    // The caller's text fills the description before the dialog is shown.
    alertDialogView.findViewById<TextView>(R.id.desc).text = descStr

    mAlertDialog?.setCancelable(false)
    mAlertDialog?.setCanceledOnTouchOutside(false)
    mAlertDialog?.setView(alertDialogView)
    mAlertDialog?.show()
    mAlertDialog?.window?.setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT);

    // Both the close icon and the cancel button dismiss without calling the listener.
    alertDialogView.findViewById<View>(R.id.my_close).setOnClickListener { mAlertDialog?.dismiss() }

    alertDialogView.findViewById<View>(R.id.btn_cancle).setOnClickListener { mAlertDialog?.dismiss() }

    // Here the listener runs before dismiss, unlike in the input dialogs, so it executes while
    // this dialog is still showing.
    alertDialogView.findViewById<View>(R.id.btn_sure).setOnClickListener(View.OnClickListener {
        mListen()
        if (mAlertDialog != null) {
            mAlertDialog!!.dismiss()
        }
    })
}


/**
 * 显示提示对话框
 */
fun Context.showTipsDialog(type: String, mListen: () -> Unit) {
    // The two-argument form passes an empty media type and hides the ll_btn row. It therefore
    // fills text only for "appTips"; for "delete" or "reduction" no branch matches and the
    // layout's own text stays.
    showTipsDialog(type, "", mListen, false)
}

fun Context.showTipsDialog(type: String, mediaType: String, mListen: () -> Unit) {
    // The three-argument form keeps the ll_btn row visible.
    showTipsDialog(type, mediaType, mListen, true)
}

fun Context.showTipsDialog(type: String, mediaType: String, mListen: () -> Unit, isShowCancle: Boolean) {
    if (mAlertDialog != null && this == mAlertDialog?.context && mAlertDialog!!.isShowing) {
        return
    }
    if (mAlertDialog == null || this != mAlertDialog?.context) {
        mAlertDialog = AlertDialog.Builder(this).create()
    }

    val alertDialogView: View = View.inflate(this, R.layout.dialog_tips, null)

    mAlertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    val llBtn = alertDialogView.findViewById<LinearLayout>(R.id.ll_btn)

    // GONE removes the row from the layout entirely instead of leaving blank space.
    if(!isShowCancle) llBtn.visibility = View.GONE

    mAlertDialog?.setCancelable(false)
    mAlertDialog?.setCanceledOnTouchOutside(false)
    mAlertDialog?.setView(alertDialogView)
    mAlertDialog?.show()
    mAlertDialog?.window?.setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT);

    val tvTips = alertDialogView.findViewById<TextView>(R.id.tv_tips)
    val btnSure = alertDialogView.findViewById<TextView>(R.id.tv_sure)

    // Text is chosen by type, then by mediaType for delete and reduction. Any other pair leaves
    // tv_tips and tv_sure as the layout defines them.
    when (type) {
        "delete" -> {
            when (mediaType) {
                "photo" -> {
                    tvTips.text = "选中图片将暂存“回收站”，可在“我的-回收站”中查看。"
                    btnSure.text = "删除"
                }
                "video" -> {
                    tvTips.text = "选中视频将暂存“回收站”，可在“我的-回收站”中查看。"
                    btnSure.text = "删除"
                }
            }
        }

        "reduction" -> {
            when (mediaType) {
                "photo" -> {
                    tvTips.text = "选中图片将还原到系统相册。"
                    btnSure.text = "还原"
                }
                "video" -> {
                    tvTips.text = "选中视频将还原到系统相册。"
                    btnSure.text = "还原"
                }
            }
        }

        "appTips" -> {
            val sb = StringBuilder()
            // The storage path shown in the text comes from DIRManager, using the shared dialog's
            // context.
            sb.append("1、为了保护数据安全,视频或照片加密导入后,仅能在本应用中查看.").append("\n")
                .append("2、加密文件存储在").append(DIRManager.getSafePhotoDirPath(mAlertDialog?.context))
                .append("路径下,清理垃圾时请不要删除该目录.").append("\n")
                .append("3、请谨慎使用手机管家等清理软件清理手机,可能会导致图片丢失.").append("\n")
                .append("4、卸载前,请先将图片、视频还原到系统图库,否则会导致文件丢失.").append("\n")
                .append("5、如果上传照片或者视频过大,加密时间会较长,请耐心等待.")
            tvTips.text = sb.toString()
            btnSure.text = "知道了"
        }
    }

    val checkBox = alertDialogView.findViewById<CheckBox>(R.id.checkBox)
    // Holds the checkbox state read by the confirm handler. It starts false, so an untouched box
    // never writes a flag.
    var isSelectedChecked = false

    checkBox.setOnCheckedChangeListener { _, isChecked ->
        isSelectedChecked = isChecked
    }

    alertDialogView.findViewById<View>(R.id.img_cancle).setOnClickListener { mAlertDialog?.dismiss() }

    // Closing or cancelling never stores a flag, even when the box is ticked.
    alertDialogView.findViewById<View>(R.id.btn_cancle).setOnClickListener { mAlertDialog?.dismiss() }

    alertDialogView.findViewById<View>(R.id.btn_sure).setOnClickListener(View.OnClickListener {
        mListen()
        // After the listener runs, a ticked box stores true in the default MMKV under a key built
        // from type and mediaType. For example, type "delete" with mediaType "video" writes
        // delete_notips_video. appTips uses one key for both media, and an unmatched pair writes
        // nothing.
        if (isSelectedChecked) {
            when (type) {
                "delete" -> {
                    when (mediaType) {
                        "photo" -> {
                            MMKV.defaultMMKV()?.encode("delete_notips_photo", true)
                        }
                        "video" -> {
                            MMKV.defaultMMKV()?.encode("delete_notips_video", true)
                        }
                    }
                }

                "reduction" -> {
                    when (mediaType) {
                        "photo" -> {
                            MMKV.defaultMMKV()?.encode("reduction_notips_photo", true)
                        }
                        "video" -> {
                            MMKV.defaultMMKV()?.encode("reduction_notips_video", true)
                        }
                    }
                }

                "appTips" -> {
                    MMKV.defaultMMKV()?.encode("appTips_notips", true)
                }
            }
        }
        if (mAlertDialog != null) {
            mAlertDialog!!.dismiss()
        }
    })
}


/**
 * 显示提示对话框
 */
fun Context.showTipsRecyclerDialog(tipsStr: String, btnStr: String, mListen: () -> Unit) {
    if (mAlertDialog != null && this == mAlertDialog?.context && mAlertDialog!!.isShowing) {
        return
    }
    if (mAlertDialog == null || this != mAlertDialog?.context) {
        mAlertDialog = AlertDialog.Builder(this).create()
    }

    val alertDialogView: View = View.inflate(this, R.layout.dialog_recycler_tips, null)

    mAlertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));

    mAlertDialog?.setCancelable(false)
    mAlertDialog?.setCanceledOnTouchOutside(false)
    mAlertDialog?.setView(alertDialogView)
    mAlertDialog?.show()
    mAlertDialog?.window?.setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT);

    val tvTips = alertDialogView.findViewById<TextView>(R.id.tv_tips)
    val btnSure = alertDialogView.findViewById<TextView>(R.id.tv_sure)

    // Tip and button text come straight from the caller, with no type lookup as in showTipsDialog.
    tvTips.text = tipsStr
    btnSure.text = btnStr

    alertDialogView.findViewById<View>(R.id.img_cancle).setOnClickListener { mAlertDialog?.dismiss() }

    alertDialogView.findViewById<View>(R.id.btn_cancle).setOnClickListener { mAlertDialog?.dismiss() }

    // The listener runs before dismiss, while the close icon and cancel button only dismiss.
    alertDialogView.findViewById<View>(R.id.btn_sure).setOnClickListener(View.OnClickListener {
        mListen()
        if (mAlertDialog != null) {
            mAlertDialog!!.dismiss()
        }
    })
}


/**
 * 显示输入密码对话框
 */
fun Context.showInputPwdDialog(btnString: String, tipString: String, mListen: () -> Unit) {
    if (mAlertDialog != null && this == mAlertDialog?.context && mAlertDialog!!.isShowing) {
        return
    }
    if (mAlertDialog == null || this != mAlertDialog?.context) {
        mAlertDialog = AlertDialog.Builder(this).create()
    }

    val alertDialogView = View.inflate(this, R.layout.dialog_input_pwd, null)

    mAlertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));

    // Tip and button labels are filled from the caller before the dialog is shown.
    val tvTips = alertDialogView.findViewById<TextView>(R.id.tv_input_tips)
    val btnSure = alertDialogView.findViewById<TextView>(R.id.tv_btn_str)

    tvTips.text = tipString
    btnSure.text = btnString

    mAlertDialog?.setCanceledOnTouchOutside(false)
    mAlertDialog?.setCancelable(false)
    mAlertDialog?.setView(alertDialogView)
    mAlertDialog?.show()
    mAlertDialog?.window?.setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT);

    // The button row and the close icon do the same thing: each runs the listener and then
    // dismisses, so the caller cannot tell which one was tapped.
    alertDialogView.findViewById<LinearLayout>(R.id.ll_btn).setOnClickListener(View.OnClickListener {
        mListen()
        if (mAlertDialog != null) {
            mAlertDialog!!.dismiss()
        }
    })

    alertDialogView.findViewById<ImageView>(R.id.close).setOnClickListener(View.OnClickListener {
        mListen()
        if (mAlertDialog != null) {
            mAlertDialog!!.dismiss()
        }
    })

}

/**
 * @param type 0:photo 1:video
 */
fun Context.showVipTips(type: Int, max: Int, mListen: () -> Unit) {
    if (mAlertDialog != null && this == mAlertDialog?.context && mAlertDialog!!.isShowing) {
        return
    }
    if (mAlertDialog == null || this != mAlertDialog?.context) {
        mAlertDialog = AlertDialog.Builder(this).create()
    }

    val alertDialogView = View.inflate(this, R.layout.dialog_vip_tips, null)

    mAlertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));

    val tvTips = alertDialogView.findViewById<TextView>(R.id.tv_vip_tips)

    // Type 0 formats the photo limit string with max and type 1 the video one; any other value
    // keeps the layout's text.
    if (type == 0) {
        tvTips.text = resources.getString(R.string.non_vip_max_photo_count, max)
    } else if (type == 1) {
        tvTips.text = resources.getString(R.string.non_vip_max_video_count, max)
    }

    mAlertDialog?.setCanceledOnTouchOutside(false)
    mAlertDialog?.setCancelable(false)
    mAlertDialog?.setView(alertDialogView)
    mAlertDialog?.show()
    mAlertDialog?.window?.setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT);

    // Only the button row reaches the listener, which runs before dismiss.
    alertDialogView.findViewById<LinearLayout>(R.id.ll_btn).setOnClickListener(View.OnClickListener {
        mListen()
        if (mAlertDialog != null) {
            mAlertDialog!!.dismiss()
        }
    })

    // Unlike the button row, the close icon dismisses without calling the listener.
    alertDialogView.findViewById<ImageView>(R.id.close).setOnClickListener { if (mAlertDialog != null) mAlertDialog!!.dismiss() }

}


/**
 * 恢复数据dialog
 */
fun Context.showRecoveryDataDialog(mListen: (dialog: AlertDialog) -> Unit) {

    if (mAlertDialog != null && this == mAlertDialog?.context && mAlertDialog!!.isShowing) {
        return
    }
    if (mAlertDialog == null || this != mAlertDialog?.context) {
        mAlertDialog = AlertDialog.Builder(this).create()
    }

    val alertDialogView: View = View.inflate(this, R.layout.dialog_recovery_data_progress, null)

    // The listener receives the dialog before it is configured or shown, so the caller can keep it
    // and dismiss it later. No buttons are wired here and the dialog is not cancelable, so closing
    // it is left to the caller. If the early return above fires, the listener is never called.
    mListen(mAlertDialog!!)

    mAlertDialog?.setCanceledOnTouchOutside(false)
    mAlertDialog?.setCancelable(false)
    mAlertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    mAlertDialog?.setView(alertDialogView)
    mAlertDialog?.show()
    mAlertDialog?.window?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

}


/**
 * Computed once on first use from the system display metrics, so later rotation or size changes do
 * not alter it. The result is 4/5 of the screen width, or 4/5 of the height when that is smaller,
 * capped at 330dp. For example, 1080x2340 at density 3 gives 864 (cap 990), while 1600x2560 at
 * density 2 gives 1280, capped to 660.
 */
private val dialogWidth: Int by lazy {
    val metrics: DisplayMetrics = Resources.getSystem().displayMetrics
    val rep = metrics.widthPixels / 5f * 4f
    // 宽度超过高度时改按高度计算
    val ret = if (rep > metrics.heightPixels) {
        metrics.heightPixels / 5f * 4f
    } else {
        rep
    }

    // The cap in pixels is 330 density-independent pixels times density, truncated to an Int.
    val maxWidth = (330f * metrics.density).toInt()
    if (ret > maxWidth) {
        maxWidth
    } else {
        // The float result truncates toward zero, e.g. 863.9 becomes 863.
        ret.toInt()
    }
}
