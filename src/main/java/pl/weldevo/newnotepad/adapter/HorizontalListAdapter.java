/*
 * Shows a row of images loaded from app assets by each Element's name, with sizes and margins
 * taken as fractions of the screen width. In selectable mode a border and tick mark the element
 * whose id equals selectedId. A tap sets that id, reports it with selectionGroup to the
 * ItemListener and rebinds every row so the mark moves. In the other mode the images are smaller
 * and the mark views are GONE. Each position plays an entry animation only the first time it is
 * bound past the furthest animated position.
 */
package pl.weldevo.newnotepad.adapter;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import io.realm.RealmList;

import pl.weldevo.newnotepad.R;
import pl.weldevo.newnotepad.model.Element;
import pl.weldevo.newnotepad.newnotefragment.ItemListener;

public class HorizontalListAdapter extends RecyclerView.Adapter<HorizontalListAdapter.ItemViewHolder> {

    private boolean selectable;
    private int screenWidth;
    private ItemListener listener;
    private int selectionGroup;
    /**
     * Holds the id of the marked element. Clicks update it; it is compared against element ids,
     * not positions, in onBindViewHolder.
     */
    public long selectedId;
    private RealmList<Element> elements;
    /**
     * Assigned in onCreateViewHolder and used in onBindViewHolder to load the animation. A holder
     * is always created before it is bound, so the field is set by then.
     */
    private Context context;
    /**
     * Starts at -1 so position 0 animates on its first bind.
     */
    private int lastAnimatedPosition = -1;

    /**
     * The context argument is used here only to measure the screen width once; the context field
     * is filled later.
     */
    public HorizontalListAdapter(Context context, RealmList<Element> elements,
                                 boolean selectable, long selectedId, ItemListener listener, int selectionGroup) {
        this.elements = elements;
        this.selectable = selectable;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point screenSize = new Point();
        display.getSize(screenSize);
        screenWidth = screenSize.x;
        this.selectedId = selectedId;
        this.listener = listener;
        this.selectionGroup = selectionGroup;
    }

    @Override
    public int getItemCount() {
        return elements.size();
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        if (selectable) {

            // getName is treated as a path relative to the app's assets folder.
            String fullPath = "file:///android_asset/" + elements.get(position).getName();
            // Sizes scale with screen width. Example: at 1080 px the image is (int) 226.8 = 226
            // px, the border 248 px and the tick 97 px.
            Picasso.get().load(fullPath)
                    .resize((int) (screenWidth *0.21f),(int) (screenWidth *0.21f))
                    .centerCrop()
                    .into(holder.image);
            Picasso.get().load(R.drawable.select_1)
                    .resize((int) (screenWidth *0.23f),(int) (screenWidth *0.23f))
                    .centerCrop()
                    .into(holder.selectBorder);
            Picasso.get().load(R.drawable.select_2)
                    .resize((int) (screenWidth *0.09f),(int) (screenWidth *0.09f))
                    .centerCrop()
                    .into(holder.selectTick);
            // Unmarked rows use INVISIBLE, not GONE, so they keep the same footprint as the marked
            // one.
            if (elements.get(position).getId() == selectedId) {
                holder.selectTick.setVisibility(View.VISIBLE);
                holder.selectBorder.setVisibility(View.VISIBLE);
            } else {
                holder.selectBorder.setVisibility(View.INVISIBLE);
                holder.selectTick.setVisibility(View.INVISIBLE);
            }
        } else {
            String fullPath = "file:///android_asset/" + elements.get(position).getName();
            // Example: at 1080 px this gives (int) 162.0 = 162 px square.
            Picasso.get().load(fullPath)
                    .resize((int) (screenWidth *0.15f),(int) (screenWidth *0.15f))
                    .centerCrop()
                    .into(holder.image);
            holder.selectBorder.setVisibility(View.GONE);
            holder.selectTick.setVisibility(View.GONE);
        }

        holder.itemView.setTag(elements.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedId = elements.get(position).getId();
                listener.onElementSelected(selectedId, selectionGroup);
                // Rebinds all rows because the earlier marked row must lose its tick, and its
                // position is not kept.
                notifyDataSetChanged();
            }
        });
        // Example: binding positions 0 to 4 animates each one and leaves lastAnimatedPosition at
        // 4. Scrolling back to 2 plays nothing, and 5 animates next.
        if (position > lastAnimatedPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.up_from_bottom);
            holder.itemView.startAnimation(animation);
            lastAnimatedPosition = position;
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.horizontal_grid_view_item, viewGroup, false);
        ItemViewHolder itemViewHolder = new ItemViewHolder(view);
        context = viewGroup.getContext();

        // Example margins at 1080 px: 10 px left, 32 px top, 10 px right, 10 px bottom. The casts
        // truncate 32.4 to 32.
        if (selectable) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) itemViewHolder.image.getLayoutParams();
            params.setMargins((int) (screenWidth * 0.01f), (int) (screenWidth * 0.03f), (int) (screenWidth * 0.01f), (int) (screenWidth * 0.01f));
            itemViewHolder.image.setLayoutParams(params);
        } else {
            // Example: at 1080 px each side margin is (int) 21.6 = 21 px.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemViewHolder.rl.getLayoutParams();
            params.setMargins((int) (screenWidth * 0.02f), 0, (int) (screenWidth * 0.02f), 0);
        }

        return itemViewHolder;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.selection_border)
        ImageView selectBorder;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.selection_tick)
        ImageView selectTick;
        @BindView(R.id.horizontal_grid_view_item_rl)
        RelativeLayout rl;


        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            this.itemView.setTag(this);
        }
    }

}
