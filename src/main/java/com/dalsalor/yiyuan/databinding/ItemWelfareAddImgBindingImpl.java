/*
 * Holds the image URL and selected flag for an image item and applies them to three views. Each
 * setter stores its value, sets a bit in mDirtyFlags (0x1 for imageUrl, 0x2 for selected) and
 * requests a rebind. invalidateAll sets 0x8, which both update branches in executeBindings accept.
 * executeBindings takes and clears the bits, then updates only the views whose inputs changed.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.main.welfare.adapter.WelfareImgAdapter;

import framework.base.common.image.ImageLoadAdapter;
import framework.base.common.support.VisibilityAdapter;

public class ItemWelfareAddImgBindingImpl extends ItemWelfareAddImgBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemWelfareAddImgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's bound views into a four-slot array, which the other
        // constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }
    public ItemWelfareAddImgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 3 and 1 become roundImage, cornerImage and badgeImage, and slot 0 becomes the
        // root layout.
        super(bindingComponent, root, 0
            , (com.dalsalor.common.view.RoundImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        // The tags are cleared once the views are captured.
        this.roundImage.setTag(null);
        this.cornerImage.setTag(null);
        this.badgeImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so the views reflect the initial field values even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which drops any individual bits; 0x8 on its own
                // already satisfies both the 0xa and the 0x9 mask.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The variable ids are the same numbers the setters pass to notifyPropertyChanged. Any
        // other id leaves the bindings untouched and returns false.
        if (208 == variableId) {
            setImageUrl((String) variable);
        }
        else if (56 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (17 == variableId) {
            setItem((com.dalsalor.yiyuan.main.welfare.adapter.WelfareImgAdapter.OnImageClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageUrl(@Nullable String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized(this) {
            // Bit 0x1 triggers only the image-load branch (mask 0x9).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(208);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable Boolean selected) {
        this.selected = selected;
        synchronized(this) {
            // Bit 0x2 triggers only the visibility branch (mask 0xa).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    public void setItem(@Nullable WelfareImgAdapter.OnImageClickListener item) {
        this.item = item;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the bits and clears them under the lock, so a setter running during
        // this pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = null;
        java.lang.Boolean selected = null;
        boolean selectedBoolean = false;
        boolean notSelected = false;

        imageUrl = this.imageUrl;
        selected = this.selected;

        // safeUnbox maps a null selected to false. For example, with selected null,
        // selectedBoolean is false and notSelected is true, so only badgeImage is shown.
        if ((dirtyFlags & 0xaL) != 0) {
            // read selected.boolean()
            selectedBoolean = ViewDataBinding.safeUnbox(selected);
            notSelected = ViewDataBinding.safeUnbox(Boolean.valueOf(!selectedBoolean));
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {
            VisibilityAdapter.setVisible(this.roundImage, selectedBoolean);
            VisibilityAdapter.setVisible(this.cornerImage, selectedBoolean);
            VisibilityAdapter.setVisible(this.badgeImage, notSelected);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Runs when imageUrl changed or after invalidateAll. A null URL is passed straight
            // through to the loader.
            ImageLoadAdapter.loadImage(this.roundImage, imageUrl, null);
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
