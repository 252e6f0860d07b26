/*
 * Binds the full-screen media item layout. Its views cover a zoomable photo, a PDF viewer with a
 * password prompt, a video player, a title, and share and cancel buttons. The layout is inflated
 * straight into a supplied parent. bind then resolves all thirteen child views from that parent
 * and fails on the first one that is absent. Each view is exposed as a final public field set once
 * through the private constructor.
 */
package hk.com.solderia.ischool.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.widget.media.iSchoolVideoPlayer;

import uk.co.senab.photoview.PhotoView;

/**
 * Holds view references only; all of its fields are filled by bind, either directly or through
 * inflate.
 */
public final class FullscreenImageItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView btnCancel;

  @NonNull
  public final AppCompatButton btnShare;

  @NonNull
  public final TextInputEditText editTxtInputPdfPassword;

  @NonNull
  public final PhotoView imgPhoto;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final LinearLayout layoutDesc;

  @NonNull
  public final FrameLayout layoutPdf;

  @NonNull
  public final ConstraintLayout layoutPdfPassword;

  @NonNull
  public final TextInputLayout layoutTxtInputPdfPassword;

  @NonNull
  public final PDFView pdfPhoto;

  @NonNull
  public final iSchoolVideoPlayer playerView;

  @NonNull
  public final AppCompatTextView txtPdfPasswordHint;

  @NonNull
  public final AppCompatTextView txtTitle;

  private FullscreenImageItemBinding(@NonNull View rootView,
      @NonNull AppCompatImageView btnCancel, @NonNull AppCompatButton btnShare,
      @NonNull TextInputEditText editTxtInputPdfPassword, @NonNull PhotoView imgPhoto,
      @NonNull FrameLayout layoutContent, @NonNull LinearLayout layoutDesc,
      @NonNull FrameLayout layoutPdf, @NonNull ConstraintLayout layoutPdfPassword,
      @NonNull TextInputLayout layoutTxtInputPdfPassword, @NonNull PDFView pdfPhoto,
      @NonNull iSchoolVideoPlayer playerView, @NonNull AppCompatTextView txtPdfPasswordHint,
      @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnShare = btnShare;
    this.editTxtInputPdfPassword = editTxtInputPdfPassword;
    this.imgPhoto = imgPhoto;
    this.layoutContent = layoutContent;
    this.layoutDesc = layoutDesc;
    this.layoutPdf = layoutPdf;
    this.layoutPdfPassword = layoutPdfPassword;
    this.layoutTxtInputPdfPassword = layoutTxtInputPdfPassword;
    this.pdfPhoto = pdfPhoto;
    this.playerView = playerView;
    this.txtPdfPasswordHint = txtPdfPasswordHint;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is required because the inflated content is attached to it, and the parent itself
   * then becomes the binding root.
   */
  @NonNull
  public static FullscreenImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this check makes a null parent fail
    // with a NullPointerException naming "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why the next line
    // binds parent instead of the returned view.
    inflater.inflate(R.layout.fullscreen_image_item, parent);
    return bind(parent);
  }

  /**
   * Lookups run in a fixed order and stop at the first missing view. If both btn_share and
   * txt_title are absent, the exception names only btn_share. Only views below rootView are
   * searched.
   */
  @NonNull
  public static FullscreenImageItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      AppCompatImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_share;
      AppCompatButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.edit_txt_input_pdf_password;
      TextInputEditText editTxtInputPdfPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTxtInputPdfPassword == null) {
        break missingId;
      }

      id = R.id.img_photo;
      PhotoView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.layout_content;
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_desc;
      LinearLayout layoutDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutDesc == null) {
        break missingId;
      }

      id = R.id.layout_pdf;
      FrameLayout layoutPdf = ViewBindings.findChildViewById(rootView, id);
      if (layoutPdf == null) {
        break missingId;
      }

      id = R.id.layout_pdf_password;
      ConstraintLayout layoutPdfPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutPdfPassword == null) {
        break missingId;
      }

      id = R.id.layout_txt_input_pdf_password;
      TextInputLayout layoutTxtInputPdfPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxtInputPdfPassword == null) {
        break missingId;
      }

      id = R.id.pdf_photo;
      PDFView pdfPhoto = ViewBindings.findChildViewById(rootView, id);
      if (pdfPhoto == null) {
        break missingId;
      }

      id = R.id.player_view;
      iSchoolVideoPlayer playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.txt_pdf_password_hint;
      AppCompatTextView txtPdfPasswordHint = ViewBindings.findChildViewById(rootView, id);
      if (txtPdfPasswordHint == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view, so every field of the binding is
      // non-null.
      return new FullscreenImageItemBinding(rootView, btnCancel, btnShare, editTxtInputPdfPassword,
          imgPhoto, layoutContent, layoutDesc, layoutPdf, layoutPdfPassword,
          layoutTxtInputPdfPassword, pdfPhoto, playerView, txtPdfPasswordHint, txtTitle);
    }
    // getResourceName turns the integer id left from the failed step into its resource name. For
    // example, it gives the entry for img_photo if that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
