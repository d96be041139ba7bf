/*
 * Holds direct, typed references to every view in the item_active_order layout, so callers can
 * reach them without looking each one up again. An instance comes only from the static factories.
 * inflate builds the view tree from the layout and hands it to bind. bind finds each of the 52
 * required child views by resource id and passes them all to the private constructor. A binding is
 * returned only when every lookup succeeds; the first view that is missing stops the process and
 * raises a NullPointerException naming its id. After construction no field changes, and getRoot
 * returns the FrameLayout the lookups ran against.
 */
package city.raketa.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import city.raketa.delivery.R;
import city.raketa.delivery.presentation.orders.active.OrderStateView;

/**
 * The constructor is private, so instances come only from inflate or bind. Besides getRoot, which
 * ViewBinding requires, every member is either a public final view reference or a static factory.
 */
public final class ItemActiveOrderBinding implements ViewBinding {
    /**
     * This is the layout's outermost view, exposed only through getRoot. bind fills it by casting
     * the view it was given to FrameLayout, and that cast runs only after all lookups succeed.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Each public field here is final and assigned once in the constructor. bind passes a value
     * only after checking that it is not null, so the NonNull annotation holds on any instance a
     * caller can get, and callers may use these fields without null checks.
     */
    @NonNull
    public final Button btnAction;

    @NonNull
    public final Button btnCancelOrder;

    @NonNull
    public final Button btnOrderDetails;

    @NonNull
    public final ConstraintLayout clAddress;

    @NonNull
    public final ConstraintLayout clAddressExperimental;

    @NonNull
    public final ConstraintLayout clBaseInfo;

    @NonNull
    public final ConstraintLayout clComment;

    @NonNull
    public final ConstraintLayout clPaymentAmount;

    @NonNull
    public final ConstraintLayout clPaymentType;

    @NonNull
    public final ConstraintLayout clPerson;

    @NonNull
    public final ConstraintLayout clSelectedPaymentType;

    /**
     * The dividers are declared as plain View, so any widget type carrying this id satisfies the
     * lookup; only the id has to match.
     */
    @NonNull
    public final View dividerAddress;

    @NonNull
    public final View dividerAddressExperimental;

    @NonNull
    public final View dividerBaseInfo;

    @NonNull
    public final View dividerComment;

    @NonNull
    public final View dividerPaymentAmount;

    @NonNull
    public final View dividerPerson;

    @NonNull
    public final View dividerState;

    /**
     * This FrameLayout is a child found by id, separate from rootView, even though both have the
     * same type.
     */
    @NonNull
    public final FrameLayout flInactive;

    @NonNull
    public final FrameLayout flNewOrderBackground;

    @NonNull
    public final ImageView ivAddress;

    @NonNull
    public final ImageView ivAddressExperimental;

    @NonNull
    public final ImageView ivAddressNavigation;

    @NonNull
    public final ImageView ivAddressNavigationExperimental;

    @NonNull
    public final ImageView ivComment;

    @NonNull
    public final ImageView ivPerson;

    @NonNull
    public final ImageView ivPersonCall;

    @NonNull
    public final ImageView ivSelectedPaymentType;

    /**
     * This field is typed as the app's own OrderStateView class, so the layout element with this
     * id must be an instance of it. A type mismatch surfaces as a ClassCastException during bind,
     * not as the missing-view error.
     */
    @NonNull
    public final OrderStateView orderStateView;

    /**
     * The TextView fields make up 23 of the 52 child references, which is why the argument order
     * in the constructor and in the call in bind must line up exactly.
     */
    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvAddressComment;

    @NonNull
    public final TextView tvAddressCommentExperimental;

    @NonNull
    public final TextView tvAddressExperimental;

    @NonNull
    public final TextView tvCallToAction;

    @NonNull
    public final TextView tvCallToActionExperimental;

    @NonNull
    public final TextView tvComment;

    @NonNull
    public final TextView tvCommentHint;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final TextView tvDistanceExperimental;

    @NonNull
    public final TextView tvOrderId;

    @NonNull
    public final TextView tvOrderState;

    @NonNull
    public final TextView tvPartner;

    @NonNull
    public final TextView tvPaymentAmountHint;

    @NonNull
    public final TextView tvPaymentAmountSum;

    @NonNull
    public final TextView tvPaymentTypeChange;

    @NonNull
    public final TextView tvPaymentTypeRefresh;

    @NonNull
    public final TextView tvPerson;

    @NonNull
    public final TextView tvPersonHint;

    @NonNull
    public final TextView tvSelectedPaymentTypeSubtitle;

    @NonNull
    public final TextView tvSelectedPaymentTypeTitle;

    @NonNull
    public final TextView tvStateReturn;

    @NonNull
    public final TextView tvStateTime;

    /**
     * Many parameters share a type; for example, 23 are TextViews. Swapping two of them in the
     * call from bind would still compile but would wire a field to the wrong view, so the argument
     * list must follow this parameter order one for one.
     */
    private ItemActiveOrderBinding(@NonNull FrameLayout rootView, @NonNull Button btnAction,
            @NonNull Button btnCancelOrder, @NonNull Button btnOrderDetails,
            @NonNull ConstraintLayout clAddress, @NonNull ConstraintLayout clAddressExperimental,
            @NonNull ConstraintLayout clBaseInfo, @NonNull ConstraintLayout clComment,
            @NonNull ConstraintLayout clPaymentAmount, @NonNull ConstraintLayout clPaymentType,
            @NonNull ConstraintLayout clPerson, @NonNull ConstraintLayout clSelectedPaymentType,
            @NonNull View dividerAddress, @NonNull View dividerAddressExperimental,
            @NonNull View dividerBaseInfo, @NonNull View dividerComment,
            @NonNull View dividerPaymentAmount, @NonNull View dividerPerson,
            @NonNull View dividerState, @NonNull FrameLayout flInactive,
            @NonNull FrameLayout flNewOrderBackground, @NonNull ImageView ivAddress,
            @NonNull ImageView ivAddressExperimental, @NonNull ImageView ivAddressNavigation,
            @NonNull ImageView ivAddressNavigationExperimental, @NonNull ImageView ivComment,
            @NonNull ImageView ivPerson, @NonNull ImageView ivPersonCall,
            @NonNull ImageView ivSelectedPaymentType, @NonNull OrderStateView orderStateView,
            @NonNull TextView tvAddress, @NonNull TextView tvAddressComment,
            @NonNull TextView tvAddressCommentExperimental, @NonNull TextView tvAddressExperimental,
            @NonNull TextView tvCallToAction, @NonNull TextView tvCallToActionExperimental,
            @NonNull TextView tvComment, @NonNull TextView tvCommentHint, @NonNull TextView tvDistance,
            @NonNull TextView tvDistanceExperimental, @NonNull TextView tvOrderId,
            @NonNull TextView tvOrderState, @NonNull TextView tvPartner,
            @NonNull TextView tvPaymentAmountHint, @NonNull TextView tvPaymentAmountSum,
            @NonNull TextView tvPaymentTypeChange, @NonNull TextView tvPaymentTypeRefresh,
            @NonNull TextView tvPerson, @NonNull TextView tvPersonHint,
            @NonNull TextView tvSelectedPaymentTypeSubtitle,
            @NonNull TextView tvSelectedPaymentTypeTitle, @NonNull TextView tvStateReturn,
            @NonNull TextView tvStateTime) {
        // The root is stored like any other reference. Because every field is final, each
        // assignment below must run exactly once here.
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.btnCancelOrder = btnCancelOrder;
        this.btnOrderDetails = btnOrderDetails;
        this.clAddress = clAddress;
        this.clAddressExperimental = clAddressExperimental;
        this.clBaseInfo = clBaseInfo;
        this.clComment = clComment;
        this.clPaymentAmount = clPaymentAmount;
        this.clPaymentType = clPaymentType;
        this.clPerson = clPerson;
        this.clSelectedPaymentType = clSelectedPaymentType;
        this.dividerAddress = dividerAddress;
        this.dividerAddressExperimental = dividerAddressExperimental;
        this.dividerBaseInfo = dividerBaseInfo;
        this.dividerComment = dividerComment;
        this.dividerPaymentAmount = dividerPaymentAmount;
        this.dividerPerson = dividerPerson;
        this.dividerState = dividerState;
        this.flInactive = flInactive;
        this.flNewOrderBackground = flNewOrderBackground;
        this.ivAddress = ivAddress;
        this.ivAddressExperimental = ivAddressExperimental;
        this.ivAddressNavigation = ivAddressNavigation;
        this.ivAddressNavigationExperimental = ivAddressNavigationExperimental;
        this.ivComment = ivComment;
        this.ivPerson = ivPerson;
        this.ivPersonCall = ivPersonCall;
        this.ivSelectedPaymentType = ivSelectedPaymentType;
        this.orderStateView = orderStateView;
        this.tvAddress = tvAddress;
        this.tvAddressComment = tvAddressComment;
        this.tvAddressCommentExperimental = tvAddressCommentExperimental;
        this.tvAddressExperimental = tvAddressExperimental;
        this.tvCallToAction = tvCallToAction;
        this.tvCallToActionExperimental = tvCallToActionExperimental;
        this.tvComment = tvComment;
        this.tvCommentHint = tvCommentHint;
        this.tvDistance = tvDistance;
        this.tvDistanceExperimental = tvDistanceExperimental;
        this.tvOrderId = tvOrderId;
        this.tvOrderState = tvOrderState;
        this.tvPartner = tvPartner;
        this.tvPaymentAmountHint = tvPaymentAmountHint;
        this.tvPaymentAmountSum = tvPaymentAmountSum;
        this.tvPaymentTypeChange = tvPaymentTypeChange;
        this.tvPaymentTypeRefresh = tvPaymentTypeRefresh;
        this.tvPerson = tvPerson;
        this.tvPersonHint = tvPersonHint;
        this.tvSelectedPaymentTypeSubtitle = tvSelectedPaymentTypeSubtitle;
        this.tvSelectedPaymentTypeTitle = tvSelectedPaymentTypeTitle;
        this.tvStateReturn = tvStateReturn;
        this.tvStateTime = tvStateTime;
    }

    /**
     * This satisfies the ViewBinding contract. It returns the same FrameLayout on every call: the
     * view that inflate created or that was passed to bind. Callers attach or display that view as
     * a whole.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * This overload is for use when no parent exists yet. With no parent, the root gets no layout
     * params from one and stays detached until the caller adds it somewhere.
     */
    @NonNull
    public static ItemActiveOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // This delegates with a null parent and false, so the parent-handling path below never
        // calls addView.
        return inflate(inflater, null, false);
    }

    /**
     * The parent may be null only when attachToParent is false. If it is true and parent is null,
     * the addView call below throws NullPointerException after the layout has already been
     * inflated.
     */
    @NonNull
    public static ItemActiveOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attaching is requested, so the inflater
        // returns the layout's own root rather than the parent. A non-null parent still supplies
        // layout params for that root. Passing true would make inflate return the parent itself,
        // and bind would then try to cast the parent to FrameLayout.
        View root = inflater.inflate(R.layout.item_active_order, parent, false);
        // Attaching is done by hand, after inflation and before any lookup, so the new root is
        // appended as the parent's last child.
        if (attachToParent) {
            // This runs only when attachToParent is true, which is exactly the case where the
            // parent must be non-null.
            parent.addView(root);
        }
        // All lookups and the missing-view check happen in bind, so both inflate overloads and
        // direct callers of bind share one code path and one way of failing.
        return bind(root);
    }

    /**
     * This accepts a view tree already inflated elsewhere. The view must be the FrameLayout root
     * of this layout, with all 52 required children present under it. Each call performs 52
     * separate lookups, so callers keep the returned instance rather than binding the same tree
     * again.
     */
    @NonNull
    public static ItemActiveOrderBinding bind(@NonNull View view) {
        // This is set just before each lookup. When control leaves the labeled block, it therefore
        // holds exactly the id whose view was not found, and the error message needs nothing else.
        int id;
        // The labeled block gives one exit for failure. Any null lookup breaks out to the
        // exception code after the block, and full success returns from inside it, so the code
        // after the block runs only when a view is missing.
        missingId: {
            // Lookups run in field-declaration order and stop at the first missing view. If both
            // btnAction and tvStateTime are absent, only btnAction's id is reported, and
            // tvStateTime is never searched for.
            id = R.id.btnAction;
            // The result is cast to the variable's type at this assignment. If the id exists but
            // belongs to a different widget type, this throws ClassCastException instead of taking
            // the break.
            Button btnAction = ViewBindings.findChildViewById(view, id);
            // A null result means no view with this id was found under view. Breaking here leaves
            // id equal to R.id.btnAction for the message built after the block.
            if (btnAction == null) {
                break missingId;
            }

            id = R.id.btnCancelOrder;
            Button btnCancelOrder = ViewBindings.findChildViewById(view, id);
            if (btnCancelOrder == null) {
                break missingId;
            }

            id = R.id.btnOrderDetails;
            Button btnOrderDetails = ViewBindings.findChildViewById(view, id);
            if (btnOrderDetails == null) {
                break missingId;
            }

            id = R.id.clAddress;
            ConstraintLayout clAddress = ViewBindings.findChildViewById(view, id);
            if (clAddress == null) {
                break missingId;
            }

            id = R.id.clAddressExperimental;
            ConstraintLayout clAddressExperimental = ViewBindings.findChildViewById(view, id);
            if (clAddressExperimental == null) {
                break missingId;
            }

            id = R.id.clBaseInfo;
            ConstraintLayout clBaseInfo = ViewBindings.findChildViewById(view, id);
            if (clBaseInfo == null) {
                break missingId;
            }

            id = R.id.clComment;
            ConstraintLayout clComment = ViewBindings.findChildViewById(view, id);
            if (clComment == null) {
                break missingId;
            }

            id = R.id.clPaymentAmount;
            ConstraintLayout clPaymentAmount = ViewBindings.findChildViewById(view, id);
            if (clPaymentAmount == null) {
                break missingId;
            }

            id = R.id.clPaymentType;
            ConstraintLayout clPaymentType = ViewBindings.findChildViewById(view, id);
            if (clPaymentType == null) {
                break missingId;
            }

            id = R.id.clPerson;
            ConstraintLayout clPerson = ViewBindings.findChildViewById(view, id);
            if (clPerson == null) {
                break missingId;
            }

            id = R.id.clSelectedPaymentType;
            ConstraintLayout clSelectedPaymentType = ViewBindings.findChildViewById(view, id);
            if (clSelectedPaymentType == null) {
                break missingId;
            }

            id = R.id.dividerAddress;
            // Assigning to View involves no narrowing cast, so, unlike the typed lookups, this
            // step can fail only by returning null.
            View dividerAddress = ViewBindings.findChildViewById(view, id);
            if (dividerAddress == null) {
                break missingId;
            }

            id = R.id.dividerAddressExperimental;
            View dividerAddressExperimental = ViewBindings.findChildViewById(view, id);
            if (dividerAddressExperimental == null) {
                break missingId;
            }

            id = R.id.dividerBaseInfo;
            View dividerBaseInfo = ViewBindings.findChildViewById(view, id);
            if (dividerBaseInfo == null) {
                break missingId;
            }

            id = R.id.dividerComment;
            View dividerComment = ViewBindings.findChildViewById(view, id);
            if (dividerComment == null) {
                break missingId;
            }

            id = R.id.dividerPaymentAmount;
            View dividerPaymentAmount = ViewBindings.findChildViewById(view, id);
            if (dividerPaymentAmount == null) {
                break missingId;
            }

            id = R.id.dividerPerson;
            View dividerPerson = ViewBindings.findChildViewById(view, id);
            if (dividerPerson == null) {
                break missingId;
            }

            id = R.id.dividerState;
            View dividerState = ViewBindings.findChildViewById(view, id);
            if (dividerState == null) {
                break missingId;
            }

            id = R.id.flInactive;
            // This lookup searches for a child by id; it does not match the root FrameLayout even
            // though both share the type.
            FrameLayout flInactive = ViewBindings.findChildViewById(view, id);
            if (flInactive == null) {
                break missingId;
            }

            id = R.id.flNewOrderBackground;
            FrameLayout flNewOrderBackground = ViewBindings.findChildViewById(view, id);
            if (flNewOrderBackground == null) {
                break missingId;
            }

            id = R.id.ivAddress;
            ImageView ivAddress = ViewBindings.findChildViewById(view, id);
            if (ivAddress == null) {
                break missingId;
            }

            id = R.id.ivAddressExperimental;
            ImageView ivAddressExperimental = ViewBindings.findChildViewById(view, id);
            if (ivAddressExperimental == null) {
                break missingId;
            }

            id = R.id.ivAddressNavigation;
            ImageView ivAddressNavigation = ViewBindings.findChildViewById(view, id);
            if (ivAddressNavigation == null) {
                break missingId;
            }

            id = R.id.ivAddressNavigationExperimental;
            ImageView ivAddressNavigationExperimental = ViewBindings.findChildViewById(view, id);
            if (ivAddressNavigationExperimental == null) {
                break missingId;
            }

            id = R.id.ivComment;
            ImageView ivComment = ViewBindings.findChildViewById(view, id);
            if (ivComment == null) {
                break missingId;
            }

            id = R.id.ivPerson;
            ImageView ivPerson = ViewBindings.findChildViewById(view, id);
            if (ivPerson == null) {
                break missingId;
            }

            id = R.id.ivPersonCall;
            ImageView ivPersonCall = ViewBindings.findChildViewById(view, id);
            if (ivPersonCall == null) {
                break missingId;
            }

            id = R.id.ivSelectedPaymentType;
            ImageView ivSelectedPaymentType = ViewBindings.findChildViewById(view, id);
            if (ivSelectedPaymentType == null) {
                break missingId;
            }

            id = R.id.orderStateView;
            // This is the one lookup typed as an app-specific class. The cast happens here, so a
            // wrong element type fails before the null check below is reached.
            OrderStateView orderStateView = ViewBindings.findChildViewById(view, id);
            if (orderStateView == null) {
                break missingId;
            }

            id = R.id.tvAddress;
            // The remaining lookups are all TextViews and follow the same pattern: set id, look up
            // the view, and break out on null so the reported id stays correct.
            TextView tvAddress = ViewBindings.findChildViewById(view, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tvAddressComment;
            TextView tvAddressComment = ViewBindings.findChildViewById(view, id);
            if (tvAddressComment == null) {
                break missingId;
            }

            id = R.id.tvAddressCommentExperimental;
            TextView tvAddressCommentExperimental = ViewBindings.findChildViewById(view, id);
            if (tvAddressCommentExperimental == null) {
                break missingId;
            }

            id = R.id.tvAddressExperimental;
            TextView tvAddressExperimental = ViewBindings.findChildViewById(view, id);
            if (tvAddressExperimental == null) {
                break missingId;
            }

            id = R.id.tvCallToAction;
            TextView tvCallToAction = ViewBindings.findChildViewById(view, id);
            if (tvCallToAction == null) {
                break missingId;
            }

            id = R.id.tvCallToActionExperimental;
            TextView tvCallToActionExperimental = ViewBindings.findChildViewById(view, id);
            if (tvCallToActionExperimental == null) {
                break missingId;
            }

            id = R.id.tvComment;
            TextView tvComment = ViewBindings.findChildViewById(view, id);
            if (tvComment == null) {
                break missingId;
            }

            id = R.id.tvCommentHint;
            TextView tvCommentHint = ViewBindings.findChildViewById(view, id);
            if (tvCommentHint == null) {
                break missingId;
            }

            id = R.id.tvDistance;
            TextView tvDistance = ViewBindings.findChildViewById(view, id);
            if (tvDistance == null) {
                break missingId;
            }

            id = R.id.tvDistanceExperimental;
            TextView tvDistanceExperimental = ViewBindings.findChildViewById(view, id);
            if (tvDistanceExperimental == null) {
                break missingId;
            }

            id = R.id.tvOrderId;
            TextView tvOrderId = ViewBindings.findChildViewById(view, id);
            if (tvOrderId == null) {
                break missingId;
            }

            id = R.id.tvOrderState;
            TextView tvOrderState = ViewBindings.findChildViewById(view, id);
            if (tvOrderState == null) {
                break missingId;
            }

            id = R.id.tvPartner;
            TextView tvPartner = ViewBindings.findChildViewById(view, id);
            if (tvPartner == null) {
                break missingId;
            }

            id = R.id.tvPaymentAmountHint;
            TextView tvPaymentAmountHint = ViewBindings.findChildViewById(view, id);
            if (tvPaymentAmountHint == null) {
                break missingId;
            }

            id = R.id.tvPaymentAmountSum;
            TextView tvPaymentAmountSum = ViewBindings.findChildViewById(view, id);
            if (tvPaymentAmountSum == null) {
                break missingId;
            }

            id = R.id.tvPaymentTypeChange;
            TextView tvPaymentTypeChange = ViewBindings.findChildViewById(view, id);
            if (tvPaymentTypeChange == null) {
                break missingId;
            }

            id = R.id.tvPaymentTypeRefresh;
            TextView tvPaymentTypeRefresh = ViewBindings.findChildViewById(view, id);
            if (tvPaymentTypeRefresh == null) {
                break missingId;
            }

            id = R.id.tvPerson;
            TextView tvPerson = ViewBindings.findChildViewById(view, id);
            if (tvPerson == null) {
                break missingId;
            }

            id = R.id.tvPersonHint;
            TextView tvPersonHint = ViewBindings.findChildViewById(view, id);
            if (tvPersonHint == null) {
                break missingId;
            }

            id = R.id.tvSelectedPaymentTypeSubtitle;
            TextView tvSelectedPaymentTypeSubtitle = ViewBindings.findChildViewById(view, id);
            if (tvSelectedPaymentTypeSubtitle == null) {
                break missingId;
            }

            id = R.id.tvSelectedPaymentTypeTitle;
            TextView tvSelectedPaymentTypeTitle = ViewBindings.findChildViewById(view, id);
            if (tvSelectedPaymentTypeTitle == null) {
                break missingId;
            }

            id = R.id.tvStateReturn;
            TextView tvStateReturn = ViewBindings.findChildViewById(view, id);
            if (tvStateReturn == null) {
                break missingId;
            }

            id = R.id.tvStateTime;
            // This is the last of the 52 lookups. Reaching the return below proves every local is
            // non-null, and that is the only way a binding is ever built.
            TextView tvStateTime = ViewBindings.findChildViewById(view, id);
            if (tvStateTime == null) {
                break missingId;
            }

            // view is cast to FrameLayout only here, after every lookup has passed. A root of
            // another type therefore does all the lookup work and then throws ClassCastException
            // rather than the missing-view error. Arguments follow the constructor's parameter
            // order one for one.
            return new ItemActiveOrderBinding((FrameLayout) view, btnAction, btnCancelOrder, btnOrderDetails, clAddress, clAddressExperimental, clBaseInfo, clComment, clPaymentAmount, clPaymentType, clPerson, clSelectedPaymentType, dividerAddress, dividerAddressExperimental, dividerBaseInfo, dividerComment, dividerPaymentAmount, dividerPerson, dividerState, flInactive, flNewOrderBackground, ivAddress, ivAddressExperimental, ivAddressNavigation, ivAddressNavigationExperimental, ivComment, ivPerson, ivPersonCall, ivSelectedPaymentType, orderStateView, tvAddress, tvAddressComment, tvAddressCommentExperimental, tvAddressExperimental, tvCallToAction, tvCallToActionExperimental, tvComment, tvCommentHint, tvDistance, tvDistanceExperimental, tvOrderId, tvOrderState, tvPartner, tvPaymentAmountHint, tvPaymentAmountSum, tvPaymentTypeChange, tvPaymentTypeRefresh, tvPerson, tvPersonHint, tvSelectedPaymentTypeSubtitle, tvSelectedPaymentTypeTitle, tvStateReturn, tvStateTime);
        }
        // This turns the numeric id into its full resource name, in the form package:type/entry.
        // If tvStateTime were missing, the message would read "Missing required view with ID:
        // city.raketa.delivery:id/tvStateTime". getResourceName throws Resources.NotFoundException
        // if view's resources cannot resolve the id.
        String missingId = view.getResources().getResourceName(id);
        // This fails outright instead of returning a partly filled binding, which keeps the
        // NonNull promise on every field true. The exception type is NullPointerException,
        // although nothing was dereferenced.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
