/*
 * Connects NewNoteFragment's view fields to the views of its inflated layout and routes taps on
 * the action icons to the fragment. The constructor looks up each view by id and stores it in the
 * fragment. For each clickable view it also keeps the view in a private field and attaches a
 * debounced listener that calls onViewClicked. unbind reverses this: it nulls every fragment field
 * and detaches each listener from the kept views. It also clears its own target, so a second call
 * throws IllegalStateException.
 */
package pl.weldevo.newnotepad.newnotefragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.weldevo.newnotepad.R;

public class NewNoteFragment_ViewBinding implements Unbinder {
  private NewNoteFragment target;

  /**
   * Each view* field keeps a clickable view, so that unbind can still remove its listener after
   * the fragment's own field has been nulled.
   */
  private View viewEdit;

  private View viewSave;

  private View viewDelete;

  private View viewArchive;

  private View viewShare;

  private View viewFab;

  private View viewImportant;

  private View viewReminder;

  private View viewFavorite;

  public NewNoteFragment_ViewBinding(final NewNoteFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: looked up once without a type, cast into the fragment field,
    // then kept and given a listener.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
    target.stickers = Utils.findRequiredViewAsType(source, R.id.recyclerViewStickers, "field 'stickers'", RecyclerView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.recyclerViewBack, "field 'back'", RecyclerView.class);
    // The id edit_1 feeds the field edit, and edit_2 to edit_5 feed save, delete, archive and
    // share. So the field name, not the id, tells which action a view is.
    view = Utils.findRequiredView(source, R.id.edit_1, "field 'edit' and method 'onViewClicked'");
    target.edit = Utils.castView(view, R.id.edit_1, "field 'edit'", ImageView.class);
    viewEdit = view;
    // DebouncingOnClickListener drops further taps until a reset it posts to the main thread has
    // run, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the tapped view, so one onViewClicked handler can tell the buttons apart by id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_2, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.edit_2, "field 'save'", ImageView.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_3, "field 'delete' and method 'onViewClicked'");
    target.delete = Utils.castView(view, R.id.edit_3, "field 'delete'", ImageView.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_4, "field 'archive' and method 'onViewClicked'");
    target.archive = Utils.castView(view, R.id.edit_4, "field 'archive'", ImageView.class);
    viewArchive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_5, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.edit_5, "field 'share'", ImageView.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // sticker is a plain ImageView with no click handling, unlike the fab that follows.
    target.sticker = Utils.findRequiredViewAsType(source, R.id.sticker, "field 'sticker'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onViewClicked'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", ImageView.class);
    viewFab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The fab calls the no-argument onViewClicked, a separate overload from the one the other
        // buttons use.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.important, "field 'important' and method 'onViewClicked'");
    target.important = Utils.castView(view, R.id.important, "field 'important'", ImageView.class);
    viewImportant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reminder, "field 'reminder' and method 'onViewClicked'");
    target.reminder = Utils.castView(view, R.id.reminder, "field 'reminder'", ImageView.class);
    viewReminder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.favorite, "field 'favorite' and method 'onViewClicked'");
    target.favorite = Utils.castView(view, R.id.favorite, "field 'favorite'", ImageView.class);
    viewFavorite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views have no click handling, so they are not kept in a view* field and unbind only
    // nulls them.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'linearLayout'", LinearLayout.class);
    target.leftIconImportant = Utils.findRequiredViewAsType(source, R.id.leftImageImportant, "field 'leftIconImportant'", ImageView.class);
    target.leftIconFavorite = Utils.findRequiredViewAsType(source, R.id.leftImageFavourite, "field 'leftIconFavorite'", ImageView.class);
    target.leftIconReminder = Utils.findRequiredViewAsType(source, R.id.leftImageReminder, "field 'leftIconReminder'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewNoteFragment target = this.target;
    // target is cleared on the next line, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.background = null;
    target.stickers = null;
    target.back = null;
    target.edit = null;
    target.save = null;
    target.delete = null;
    target.archive = null;
    target.share = null;
    target.sticker = null;
    target.fab = null;
    target.important = null;
    target.reminder = null;
    target.favorite = null;
    target.linearLayout = null;
    target.leftIconImportant = null;
    target.leftIconFavorite = null;
    target.leftIconReminder = null;

    // Removing each listener drops the anonymous listener's captured reference to the fragment.
    viewEdit.setOnClickListener(null);
    viewEdit = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewArchive.setOnClickListener(null);
    viewArchive = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewFab.setOnClickListener(null);
    viewFab = null;
    viewImportant.setOnClickListener(null);
    viewImportant = null;
    viewReminder.setOnClickListener(null);
    viewReminder = null;
    viewFavorite.setOnClickListener(null);
    viewFavorite = null;
  }
}
