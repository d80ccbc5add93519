/*
 * Shows editable checklist rows backed by a RealmList of ChecklistItem, writing text and checked
 * state straight into those items. Each holder gets one ItemTextWatcher when it is created, and
 * each bind points that watcher at the holder's current position. Ending a line with a newline
 * asks the NewNotePresenter to add an item. Pressing delete in an empty field asks it to remove
 * that row, unless it is the only one. After each change the adapter notifies the RecyclerView and
 * asks the presenter to scroll.
 */
package pl.weldevo.newnotepad.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import io.realm.RealmList;

import pl.weldevo.newnotepad.R;
import pl.weldevo.newnotepad.model.ChecklistItem;
import pl.weldevo.newnotepad.newnotefragment.NewNotePresenter;

public class CheckListAdapter extends RecyclerView.Adapter<CheckListAdapter.ItemViewHolder> {
    private NewNotePresenter callback;
    /**
     * Rows are read and edited in place from this list. getItemCount and the index of a newly
     * added item are both taken from it.
     */
    private RealmList<ChecklistItem> items;
    private Activity activity;

    public CheckListAdapter(RealmList<ChecklistItem> items, NewNotePresenter callback, Activity activity) {
        this.items = items;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.checklist_item_view, viewGroup, false);
        return new ItemViewHolder(view, new ItemTextWatcher());
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {

        //Ustawienie obrazka checked/unchecked
        setCheckImage(items.get(position).isCheckStatement(), holder.image);

        //Zmiana statusu checkboxa
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the stored flag and shows the matching image, then writes the flag back. A
                // checked item becomes unchecked with the unchecked drawable, and the reverse.
                boolean isChecked = !items.get(position).isCheckStatement();
                setCheckImage(isChecked, holder.image);
                items.get(position).setCheckStatement(isChecked);
            }
        });

        // Must run before setText. setText fires the watcher, which writes into
        // items.get(position), so a watcher still pointing at the row this holder showed before
        // would overwrite that item.
        holder.textWatcher.setPosition(position);
        holder.text.setText(items.get(position).getText());

        //Usunięcie itemu
        holder.text.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Acts only on the key release of DEL, and consumes it so the EditText does not
                // handle it too. Other keys return false and pass through.
                if (keyEvent.getAction() == KeyEvent.ACTION_UP && i == KeyEvent.KEYCODE_DEL) {
                    // Removal needs more than one row, so the list never becomes empty, a position
                    // still inside the list, and an empty field. Example: with 3 rows, DEL in an
                    // empty row 2 removes it; with 1 row nothing happens.
                    if (getItemCount() > 1 && getItemCount() > position && holder.text.getText().length() == 0) {
                        callback.removeChecklistItem(position);
                        notifyItemRemoved(position);
                        notifyDataSetChanged();
                    }
                    return true;
                }
                return false;
            }
        });

        // The last row gets focus with the cursor at its end, so a newly added row is ready for
        // typing at once.
        if (getItemCount() - 1 == position) {
            holder.text.setSelection(holder.text.length());
            holder.text.requestFocus();
        }
    }

    /**
     * noFade and noPlaceholder make the drawable swap at once when the row is rebound.
     */
    private void setCheckImage(boolean isChecked, ImageView imageView) {
        if (isChecked) {
            Picasso.get().load(R.drawable.checked).noFade().noPlaceholder()
                    .into(imageView);
        } else {
            Picasso.get().load(R.drawable.unchecked).noFade().noPlaceholder()
                    .into(imageView);
        }
    }


    /**
     * A single watcher is created per holder and reused across rebinds; position is the only state
     * it has.
     */
    private class ItemTextWatcher implements TextWatcher {
        private int position;

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            Log.d("CheckListAdapter", "beforeTextChanged: " + charSequence);

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // When the text ends with a newline, the item stores the text without that last
            // character. The last item's text is read only after that write, so Enter in the final
            // row sees the fresh value.
            String text = charSequence.toString();
            //Dodanie nowego itemu
            if (charSequence.toString().endsWith("\n")) {
                //Zabezpieczenie przed wpisaniem \n
                items.get(position).setText(text.substring(0, text.length() - 1));

                //Wyczyszczony string (bez znaku przejscia do nowej linii).
                String cleanString = charSequence.toString().replace("\n", "");
                //Tekst z ostatniego itema.
                String lastItemText = items.get(getItemCount() - 1).getText();
                // Example: typing "milk" and pressing Enter gives "milk\n". The stored text
                // becomes "milk", cleanString is "milk", and a new item is added if the last item
                // is not empty. Enter in an empty row gives "\n", cleanString is "", and nothing
                // is added.
                if (cleanString.length() > 0) {
                    if (!lastItemText.equals("")) {
                        ChecklistItem addedChecklistItem = callback.addChecklistItem();
                        notifyItemInserted(items.indexOf(addedChecklistItem));
                        notifyDataSetChanged();
                        callback.scrollToLastItem();
                    }
                }
            } else {
                // Without a trailing newline the text is stored as typed, on each change.
                items.get(position).setText(text);
            }

        }

        @Override
        public void afterTextChanged(Editable editable) {
            Log.d("CheckListAdapter", "afterTextChanged: " + editable);

        }
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.check_item_text)
        public EditText text;
        @BindView(R.id.check_statement_image)
        ImageView image;
        @BindView(R.id.checklist_line)
        ImageView line;

        public ItemTextWatcher textWatcher;

        /**
         * Runs once per created holder. It loads the divider line, sizes the text and attaches the
         * watcher a single time. Example: on a 1080 px wide screen the text size is 1080 × 0.055 =
         * 59.4 px.
         */
        public ItemViewHolder(View itemView, ItemTextWatcher editTextWatcher) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            Picasso.get().load(R.drawable.checklist_line).into(line);

            WindowManager wm = (WindowManager) itemView.getContext().getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point screenSize = new Point();
            display.getSize(screenSize);
            int screenWidth = screenSize.x;

            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth*0.055f);

            this.textWatcher = editTextWatcher;
            text.addTextChangedListener(editTextWatcher);
        }
    }

}
