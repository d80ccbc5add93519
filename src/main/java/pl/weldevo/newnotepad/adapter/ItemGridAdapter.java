/*
 * Shows notes from a Realm result set as a grid of tiles whose height, icon sizes and paddings are
 * fractions of the screen size. onBindViewHolder loads the background and optional sticker from
 * asset files through Picasso, which ElementSource resolves by id. It then shows or clears the
 * favorite, important and reminder icons and fills the tile with either text (type 1001) or up to
 * four checklist rows (type 1002). In selection mode each tile shows a check box, and clicks flip
 * the item's check through ElementSource instead of reaching ItemListener. Drag callbacks move
 * items through ElementSource and call savePositions once the drag ends.
 */
package pl.weldevo.newnotepad.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import io.realm.RealmResults;

import pl.weldevo.newnotepad.R;
import pl.weldevo.newnotepad.helper.ItemTouchAdapter;
import pl.weldevo.newnotepad.helper.ItemTouchViewHolder;
import pl.weldevo.newnotepad.mainactivity.ElementSource;
import pl.weldevo.newnotepad.model.ChecklistItem;
import pl.weldevo.newnotepad.model.Element;
import pl.weldevo.newnotepad.model.Item;
import pl.weldevo.newnotepad.newnotefragment.ItemListener;

public class ItemGridAdapter extends RecyclerView.Adapter<ItemGridAdapter.ItemViewHolder> implements ItemTouchAdapter {

    private RealmResults<Item> items;
    private Context context;
    private ElementSource listener;
    public int dragPosition;
    /**
     * Display size is read once in the constructor; a later rotation does not update these values.
     */
    private int screenWidth;
    private int screenHeight;
    private Resources resources;
    private ItemListener callback;
    /**
     * When true, tiles show a check box and clicks toggle the item's check instead of opening it.
     */
    private boolean selectionMode;

    public ItemGridAdapter(RealmResults<Item> items, Context context, ItemListener callback, ElementSource listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        this.screenWidth = size.x;
        this.screenHeight = size.y;
        resources = context.getResources();
        this.callback = callback;
        selectionMode = false;
    }


    @Override
    public int getItemCount() {
        // A null result set counts as empty.
        return items==null? 0:items.size();
    }

    @Override
    public long getItemId(int position) {
        long result;
        // If reading the id throws IllegalStateException, -1 is returned instead of the exception
        // propagating.
        try {
            result = items.get(position).getId();
        } catch (IllegalStateException ex) {
            result = -1;
        }
        return result;
    }

    public void refresh() {
        notifyDataSetChanged();
    }


    /**
     * Entering selection mode rebinds every tile so the check boxes appear. Leaving it only flips
     * the flag, so visible tiles keep their boxes until they are next bound. Returns the new
     * state.
     */
    public boolean toggleSelectionMode() {
        if (!selectionMode) {
            selectionMode = true;
            notifyDataSetChanged();
        } else {
            selectionMode = false;
        }
        return selectionMode;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_grid_item, parent, false);
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        // A tile is 20% of screen height; 1920 px gives 384 px.
        lp.height = (int) (screenHeight * 0.2f);
        view.setLayoutParams(lp);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        final Item item = items.get(position);
        if (selectionMode) {
            Log.d("MenuGridAdapter", "onBindViewHolder: " + position + " " + item.getPosition() + " " + item.isCheck());
            holder.deleteCheck.setVisibility(View.VISIBLE);
            updateCheckIcon(holder, item);
            // Both listeners toggle the item bound here, which stays the one this holder shows
            // when a drag moves it to another position.
            holder.deleteCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("MenuGridAdapter", "onBindViewHolder click: " + position + " " + item.getPosition() + " " + item.isCheck());
                    toggleItemCheck(item, holder);
                }
            });
        }
        else {
            holder.deleteCheck.setVisibility(View.GONE);
        }
        // Reassigned on each bind so the click acts on the item now shown. In selection mode a tap
        // on the tile does the same as a tap on the check box.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!selectionMode)
                    callback.onItemClicked(item);
                else {
                    Log.d("MenuGridAdapter", "onBindViewHolder click: " + position + " " + item.getPosition() + " " + item.isCheck());
                    toggleItemCheck(item, holder);
                }
            }
        });
        // Sticker size is 11% and status icon size 3% of screen width; 1080 px gives 118 and 32
        // px.
        int iconDimen = (int) (screenWidth * 0.11f);
        int iconDimenSmall = (int) (screenWidth * 0.03f);

        // getNoteById must return an Element for every background id, since its name is read
        // straight away to build the asset path.
        Element element = listener.getNoteById(item.getBackgroundId());
        Picasso.get()
                .load("file:///android_asset/" + element.getName())
                .into(holder.background);


        // Sticker id 0 means no sticker. The view is then cleared so a recycled holder does not
        // keep an earlier tile's sticker.
        if (item.getStickerId() != 0) {
            Element sticker = listener.getStickerById(item.getStickerId());
            RequestCreator loadBuilder =Picasso.get()
                    .load("file:///android_asset/" + sticker.getName());
            loadBuilder.resize(iconDimen,iconDimen);
            loadBuilder.centerCrop();
            loadBuilder.into(holder.sticker);
        } else
            holder.sticker.setImageResource(android.R.color.transparent);

        // Each status icon is either loaded or explicitly cleared, for the same recycling reason.
        if (item.isFavorite()) {
            RequestCreator loadBuilder =Picasso.get()
                    .load(R.drawable.ic_active_favorite);
            loadBuilder.resize(iconDimenSmall,iconDimenSmall);
            loadBuilder.centerCrop();
            loadBuilder.into(holder.favoriteSmall);
        } else {
           holder.favoriteSmall.setImageResource(android.R.color.transparent);
        }

        if (item.isImportant()) {
            RequestCreator loadBuilder =Picasso.get()
                    .load(R.drawable.ic_active_important);
            loadBuilder.resize(iconDimenSmall,iconDimenSmall);
            loadBuilder.centerCrop();
            loadBuilder.into(holder.importantSmall);
        } else {
            holder.importantSmall.setImageResource(android.R.color.transparent);
        }

        if (item.isReminder()) {
            RequestCreator loadBuilder =Picasso.get()
                    .load(R.drawable.ic_active_reminder);
            loadBuilder.resize(iconDimenSmall,iconDimenSmall);
            loadBuilder.centerCrop();
            loadBuilder.into(holder.reminderSmall);
        } else {
            holder.reminderSmall.setImageResource(android.R.color.transparent);
        }



        // Padding comes from screen width; 1080 px gives 62 px horizontal and 43 px vertical.
        int paddingHorizontal = (int) (screenWidth * 0.058f);
        int paddingVertical = (int) (screenWidth * 0.04f);
        // Emptied on every bind because the holder's own row and divider views are added again
        // below, and a view that still has a parent cannot be added twice.
        holder.checklistItemsLayout.removeAllViews();
        switch (item.getType()) {
            // Type 1001 shows the item's text with padding and clears the checklist-lines image.
            case 1001: {
                holder.noteText.setText(item.getText());
                holder.checklistLines.setImageBitmap(null);
                holder.noteText.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
                break;
            }
            // Type 1002 blanks noteText and adds up to four rows. A divider follows each of the
            // first three rows, so two entries give text, divider, text, divider.
            case 1002: {
                holder.noteText.setText("");
                holder.checklistItemsLayout.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
                int index = 0;
                for (ChecklistItem checklistItem : item.getChecklist().getChecklistItems()) {
                    // The holder owns only four row TextViews, so any further entries are not
                    // shown.
                    if (index == 4)
                        break;
                    holder.checklistTexts[index].setText(checklistItem.getText());
                    int resource;
                    if (checklistItem.isCheckStatement())
                        resource = R.drawable.checked;
                    else
                        resource = R.drawable.unchecked;
                    final int finalIndex = index;
                    RequestCreator loadBuilder = Picasso.get()
                            .load(resource);
                    // The check mark is a quarter of the sticker size; 118 px gives 29 px.
                    int checkSize = (int) (iconDimen * 0.25f);
                    loadBuilder.resize(checkSize, checkSize);
                    loadBuilder.centerCrop();
                    // Picasso holds a Target weakly, so the row's tag keeps it; a later bind
                    // replaces the tag, and a load for an earlier bind is then dropped.
                    Target target = new Target() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                            if (holder.checklistTexts[finalIndex].getTag() != this)
                                return;
                            Drawable backgroundDrawable = new BitmapDrawable(resources, bitmap);
                            holder.checklistTexts[finalIndex].setCompoundDrawablesWithIntrinsicBounds(backgroundDrawable, null, null, null);
                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {

                        }

                        @Override
                        public void onBitmapFailed(Exception e, Drawable errorDrawable) {

                        }
                    };
                    holder.checklistTexts[finalIndex].setTag(target);
                    loadBuilder.into(target);

                    // The row is added right away; the check drawable is attached whenever the
                    // bitmap arrives.
                    holder.checklistItemsLayout.addView(holder.checklistTexts[index]);

                    if (index < 3) {
                        holder.checklistItemsLayout.addView(holder.checklistDividers[index]);
                    }
                    index++;
                }

                break;
            }
            // Any other type throws, so every stored Item must carry one of the two types.
            default:
                throw new IllegalArgumentException("onBindViewHolder got item without any type");
        }

    }

    /**
     * Does nothing when no ElementSource is set. Otherwise it stores the inverted check state
     * through the source, redraws this holder's box and then rebinds all tiles.
     */
    private void toggleItemCheck(Item item, ItemViewHolder holder){
        if (listener != null) {
            listener.setItemChecked(item, !item.isCheck());
            updateCheckIcon(holder, item);
            notifyDataSetChanged();
        }
    }

    /**
     * Picks the filled or the empty box drawable from the item's current check flag.
     */
    private void updateCheckIcon(ItemViewHolder holder, Item item){
        if (item.isCheck()){
            Picasso.get()
                    .load(R.drawable.check_box_2)
                    .into(holder.deleteCheck);
        } else {
            Picasso.get()
                    .load(R.drawable.check_box_1)
                    .into(holder.deleteCheck);
        }
    }

    @Override
    public boolean onItemMoved(int fromPosition, int toPosition) {
        if (listener != null) {
            listener.moveItem(fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
        }
        return true;
    }

    @Override
    public void onItemDismissed(int position) {
    }

    @Override
    public void onDragFinished() {
        if (listener != null)
            listener.savePositions();
    }

    /**
     * Besides the bound views, each holder keeps four row TextViews and three divider Views built
     * in code, which onBindViewHolder reuses for checklist entries.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements ItemTouchViewHolder {
        @BindView(R.id.note_text)
        TextView noteText;
        @BindView(R.id.note_background)
        ImageView background;
        @BindView(R.id.checklist_lines)
        ImageView checklistLines;
        @BindView(R.id.note_sticker)
        ImageView sticker;
        @BindView(R.id.checklist_items)
        LinearLayout checklistItemsLayout;
        private final TextView checklistTexts[] = new TextView[4];
        private View checklistDividers[] = new View[3];
        @BindView(R.id.importantSmall)
        ImageView importantSmall;
        @BindView(R.id.reminderSmall)
        ImageView reminderSmall;
        @BindView(R.id.favoriteSmall)
        ImageView favoriteSmall;
        @BindView(R.id.deleteItemImage)
        ImageView deleteCheck;

        /**
         * Fields must be bound first because noteText is used below. Text size is 3% of screen
         * width, 32.4 px at 1080. This also overwrites the adapter's context field with the row's
         * context, which onItemSelected reads.
         */
        private ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Display display = ((WindowManager) itemView.getContext().getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int screenWidth = size.x;
            context = itemView.getContext();
            noteText.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth * 0.03f);

            for (int i = 0; i < 3; i++) {
                checklistDividers[i] = new View(itemView.getContext());
                // Dividers span the full width and are 1 dp tall, converted to pixels with the
                // display density.
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, itemView.getContext().getResources().getDisplayMetrics()));
                checklistDividers[i].setLayoutParams(params);
                checklistDividers[i].setBackgroundColor(itemView.getContext().getResources().getColor(R.color.colorWhite));
            }
            for (int i = 0; i < 4; i++) {
                checklistTexts[i] = new TextView(itemView.getContext());
                // Each row stays on one line and ends with an ellipsis when its text is too long.
                checklistTexts[i].setMaxLines(1);
                checklistTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth * 0.03f);
                checklistTexts[i].setEllipsize(TextUtils.TruncateAt.END);
                checklistTexts[i].setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            }
        }

        @Override
        public void onItemSelected() {
            // Tints the tile translucent grey using the context stored by the constructor.
            itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorUpperGreyOpa));
        }

        @Override
        public void onItemClear() {
            // Clears the highlight set by onItemSelected.
            itemView.setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
