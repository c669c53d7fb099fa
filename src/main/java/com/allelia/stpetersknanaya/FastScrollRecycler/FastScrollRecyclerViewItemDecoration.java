/*
 * Draws a column of index letters at the list's right edge and turns touches on that strip into
 * jumps. The letters are the sorted keys of the MyAdapter's index map, read again on every draw
 * and every touch, so they follow the adapter's current map. onDrawOver registers the decoration
 * as the list's touch listener the first time it draws on a given list, and until then no touch is
 * intercepted. Drawing and hit-testing split the list's height into equal cells, one per letter,
 * so a touch at height y lands on the letter drawn at that height.
 */
package com.allelia.stpetersknanaya.FastScrollRecycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allelia.stpetersknanaya.adapter.MyAdapter;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Draws the directory's index letters down the right edge of the list, from the letter to
 * position map of the list's MyAdapter. Touching a letter scrolls the list to its first row.
 */
public class FastScrollRecyclerViewItemDecoration extends RecyclerView.ItemDecoration implements RecyclerView.OnItemTouchListener {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Width in pixels of the touch strip (24dp); the letters are centred in it. With density 2 it
     * is 48px, so letters sit 24px from the right edge.
     */
    private final float stripWidth;
    /**
     * The list this decoration last added itself to as a touch listener; it keeps the listener
     * from being added again on every frame.
     */
    private RecyclerView attached;

    public FastScrollRecyclerViewItemDecoration(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        stripWidth = 24 * density;
        paint.setTextSize(12 * density);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Returns an empty list when the adapter is not a MyAdapter, so nothing is drawn and touches
     * pass through.
     */
    private ArrayList<String> letters(RecyclerView parent) {
        ArrayList<String> letters = new ArrayList<>();
        if (parent.getAdapter() instanceof MyAdapter) {
            letters.addAll(((MyAdapter) parent.getAdapter()).getMapIndex().keySet());
            Collections.sort(letters);
        }
        return letters;
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (attached != parent) {
            parent.addOnItemTouchListener(this);
            attached = parent;
        }
        ArrayList<String> letters = letters(parent);
        // Math.max stops a division by zero when there are no letters. Example: height 1300 with
        // 26 letters gives cells of 50px.
        float cell = parent.getHeight() / (float) Math.max(letters.size(), 1);
        for (int i = 0; i < letters.size(); i++) {
            // drawText takes the baseline, so a third of the text size is added to the cell's
            // centre to centre the glyph. With cell 50 and text size 24, the first letter's
            // baseline is at 25 + 8 = 33.
            canvas.drawText(letters.get(i), parent.getWidth() - stripWidth / 2, cell * i + cell / 2 + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        // Touches left of the strip go on to the list as usual.
        if (e.getX() < rv.getWidth() - stripWidth) return false;
        ArrayList<String> letters = letters(rv);
        if (letters.isEmpty()) return false;
        // Uses the same cell height as drawing: with 50px cells, y = 120 gives index 2, the third
        // letter.
        int index = (int) (e.getY() / (rv.getHeight() / (float) letters.size()));
        // Clamps drags that go above the top or below the bottom to the first or last letter.
        index = Math.max(0, Math.min(letters.size() - 1, index));
        Integer position = ((MyAdapter) rv.getAdapter()).getMapIndex().get(letters.get(index));
        if (position != null) {
            ((LinearLayoutManager) rv.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        }
        // Returning true claims the gesture, so the following move events come to onTouchEvent.
        return true;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        // Each move while dragging repeats the lookup and scroll, so the list follows the finger
        // down the letters.
        onInterceptTouchEvent(rv, e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
