/*
 * Draws a five-step order progress bar, from accepted to delivered, as a LinearLayout that
 * inflates its own layout. Each step has an icon, a round dot and a label, and four connector
 * views join neighbouring steps. setState first picks the wording of the last two labels,
 * depending on whether a return is underway. It then colours every step up to the current one
 * green and the rest grey, enlarges the current dot, and greens the connectors between reached
 * steps. Small vararg helpers apply one colour, drawable or size to many views at once.
 */
package city.raketa.delivery.presentation.orders.active

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import city.raketa.delivery.R
import city.raketa.delivery.presentation.base.extensions.dpToPx

class OrderStateView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
	
	/**
	 * Step icons, tinted by colour filter, in order from accepted to delivered.
	 */
	private val ivAccepted: ImageView
	private val ivAwaitedInRestaurant: ImageView
	private val ivPickedUp: ImageView
	private val ivArrivedToClient: ImageView
	private val ivDelivered: ImageView
	/**
	 * Round step markers. Their background drawable switches between active and inactive, and the
	 * current one is drawn larger.
	 */
	private val viewStateAccepted: View
	private val viewStateAwaitedInRestaurant: View
	private val viewStatePickedUp: View
	private val viewStateArrivedToClient: View
	private val viewStateDelivered: View
	/**
	 * Connectors, each named after the two steps it joins. A connector turns green once the later
	 * of its two steps is reached.
	 */
	private val viewAcceptedToAwaitedInRestaurant: View
	private val viewAwaitedInRestaurantToPickedUp: View
	private val viewPickedUpToArrivedToClient: View
	private val viewArrivedToClientToDelivered: View
	/**
	 * Step labels. The last two also change wording in setState.
	 */
	private val tvAccepted: TextView
	private val tvAwaitedInRestaurant: TextView
	private val tvPickedUp: TextView
	private val tvArrivedToClient: TextView
	private val tvDelivered: TextView
	
	init {
		// Inflating with this as the root adds the layout's views as children of this view, so the
		// lookups below search that tree once and cache the results for setState.
		val view = LayoutInflater.from(context).inflate(R.layout.view_order_state, this)
		ivAccepted = view.findViewById(R.id.ivAccepted)
		ivAwaitedInRestaurant = view.findViewById(R.id.ivAwaitedInRestaurant)
		ivPickedUp = view.findViewById(R.id.ivPickedUp)
		ivArrivedToClient = view.findViewById(R.id.ivArrivedToClient)
		ivDelivered = view.findViewById(R.id.ivDelivered)
		viewStateAccepted = view.findViewById(R.id.viewStateAccepted)
		viewStateAwaitedInRestaurant = view.findViewById(R.id.viewStateAwaitedInRestaurant)
		viewStatePickedUp = view.findViewById(R.id.viewStatePickedUp)
		viewStateArrivedToClient = view.findViewById(R.id.viewStateArrivedToClient)
		viewStateDelivered = view.findViewById(R.id.viewStateDelivered)
		viewAcceptedToAwaitedInRestaurant = view.findViewById(R.id.viewAcceptedToAwaitedInRestaurant)
		viewAwaitedInRestaurantToPickedUp = view.findViewById(R.id.viewAwaitedInRestaurantToPickedUp)
		viewPickedUpToArrivedToClient = view.findViewById(R.id.viewPickedUpToArrivedToClient)
		viewArrivedToClientToDelivered = view.findViewById(R.id.viewArrivedToClientToDelivered)
		tvAccepted = view.findViewById(R.id.tvAccepted)
		tvAwaitedInRestaurant = view.findViewById(R.id.tvAwaitedInRestaurant)
		tvPickedUp = view.findViewById(R.id.tvPickedUp)
		tvArrivedToClient = view.findViewById(R.id.tvArrivedToClient)
		tvDelivered = view.findViewById(R.id.tvDelivered)
	}
	
	/**
	 * The labels are set before the null check, so a null state still updates the wording but
	 * leaves colours and sizes untouched. An unknown state string does the same, because no branch
	 * matches it. Each branch sets every icon, dot, connector and label, so the result does not
	 * depend on what was shown before.
	 */
	fun setState(state: String?, orderReturnSeemsToBeRequested: Boolean) {
		
		if (orderReturnSeemsToBeRequested) {
			
			tvArrivedToClient.text = context.getString(R.string.order_item_state_title_arrived_to_return)
			tvDelivered.text = context.getString(R.string.order_item_state_title_returned)
			
		} else {
			
			tvArrivedToClient.text = context.getString(R.string.order_item_state_title_arrived_to_client)
			tvDelivered.text = context.getString(R.string.order_item_state_title_delivered)
		}
		
		if (state == null) return
		when (state) {
			
			"accepted" -> {
				// Only the first step is reached. Its icon, dot and label go green, and all four
				// connectors stay the neutral colour.
				setColorFilter(R.color.color_green, ivAccepted)
				setColorFilter(R.color.color_grey_light, ivAwaitedInRestaurant, ivPickedUp, ivArrivedToClient, ivDelivered)
				setBackgroundResource(R.drawable.shp_order_state_active, viewStateAccepted)
				setBackgroundResource(R.drawable.shp_order_state_inactive, viewStateAwaitedInRestaurant, viewStatePickedUp, viewStateArrivedToClient, viewStateDelivered)
				setSize(16, viewStateAccepted)
				setSize(12, viewStateAwaitedInRestaurant, viewStatePickedUp, viewStateArrivedToClient, viewStateDelivered)
				setBackgroundColor(R.color.color_white_dark, viewAcceptedToAwaitedInRestaurant, viewAwaitedInRestaurantToPickedUp, viewPickedUpToArrivedToClient, viewArrivedToClientToDelivered)
				setTextColor(R.color.color_green, tvAccepted)
				setTextColor(R.color.color_grey_light, tvAwaitedInRestaurant, tvPickedUp, tvArrivedToClient, tvDelivered)
			}
			
			"awaited_in_restaurant" -> {
				// With two steps reached, only the first connector is green. The awaited dot is
				// now the 16dp one, and the accepted dot shrinks back to 12dp.
				setColorFilter(R.color.color_green, ivAccepted, ivAwaitedInRestaurant)
				setColorFilter(R.color.color_grey_light, ivPickedUp, ivArrivedToClient, ivDelivered)
				setBackgroundResource(R.drawable.shp_order_state_active, viewStateAccepted, viewStateAwaitedInRestaurant)
				setBackgroundResource(R.drawable.shp_order_state_inactive, viewStatePickedUp, viewStateArrivedToClient, viewStateDelivered)
				setSize(16, viewStateAwaitedInRestaurant)
				setSize(12, viewStateAccepted, viewStatePickedUp, viewStateArrivedToClient, viewStateDelivered)
				setBackgroundColor(R.color.color_green, viewAcceptedToAwaitedInRestaurant)
				setBackgroundColor(R.color.color_white_dark, viewAwaitedInRestaurantToPickedUp, viewPickedUpToArrivedToClient, viewArrivedToClientToDelivered)
				setTextColor(R.color.color_green, tvAccepted, tvAwaitedInRestaurant)
				setTextColor(R.color.color_grey_light, tvPickedUp, tvArrivedToClient, tvDelivered)
			}
			
			"picked_up", "destination_changed" -> {
				// destination_changed is drawn exactly like picked_up: three steps and two
				// connectors are green.
				setColorFilter(R.color.color_green, ivAccepted, ivAwaitedInRestaurant, ivPickedUp)
				setColorFilter(R.color.color_grey_light, ivArrivedToClient, ivDelivered)
				setBackgroundResource(R.drawable.shp_order_state_active, viewStateAccepted, viewStateAwaitedInRestaurant, viewStatePickedUp)
				setBackgroundResource(R.drawable.shp_order_state_inactive, viewStateArrivedToClient, viewStateDelivered)
				setSize(16, viewStatePickedUp)
				setSize(12, viewStateAccepted, viewStateAwaitedInRestaurant, viewStateArrivedToClient, viewStateDelivered)
				setBackgroundColor(R.color.color_green, viewAcceptedToAwaitedInRestaurant, viewAwaitedInRestaurantToPickedUp)
				setBackgroundColor(R.color.color_white_dark, viewPickedUpToArrivedToClient, viewArrivedToClientToDelivered)
				setTextColor(R.color.color_green, tvAccepted, tvAwaitedInRestaurant, tvPickedUp)
				setTextColor(R.color.color_grey_light, tvArrivedToClient, tvDelivered)
			}
			
			"arrived_to_client" -> {
				// Four steps and three connectors are green. Only the delivered step and the last
				// connector stay grey or neutral.
				setColorFilter(R.color.color_green, ivAccepted, ivAwaitedInRestaurant, ivPickedUp, ivArrivedToClient)
				setColorFilter(R.color.color_grey_light, ivDelivered)
				setBackgroundResource(R.drawable.shp_order_state_active, viewStateAccepted, viewStateAwaitedInRestaurant, viewStatePickedUp, viewStateArrivedToClient)
				setBackgroundResource(R.drawable.shp_order_state_inactive, viewStateDelivered)
				setSize(16, viewStateArrivedToClient)
				setSize(12, viewStateAccepted, viewStateAwaitedInRestaurant, viewStatePickedUp, viewStateDelivered)
				setBackgroundColor(R.color.color_green, viewAcceptedToAwaitedInRestaurant, viewAwaitedInRestaurantToPickedUp, viewPickedUpToArrivedToClient)
				setBackgroundColor(R.color.color_white_dark, viewArrivedToClientToDelivered)
				setTextColor(R.color.color_green, tvAccepted, tvAwaitedInRestaurant, tvPickedUp, tvArrivedToClient)
				setTextColor(R.color.color_grey_light, tvDelivered)
			}
			
			"delivered" -> {
				// Every element is set green, and the enlarged dot is the delivered one.
				setColorFilter(R.color.color_green, ivAccepted, ivAwaitedInRestaurant, ivPickedUp, ivArrivedToClient, ivDelivered)
				setBackgroundResource(R.drawable.shp_order_state_active, viewStateAccepted, viewStateAwaitedInRestaurant, viewStatePickedUp, viewStateArrivedToClient, viewStateDelivered)
				setSize(16, viewStateDelivered)
				setSize(12, viewStateAccepted, viewStateAwaitedInRestaurant, viewStatePickedUp, viewStateArrivedToClient)
				setBackgroundColor(R.color.color_green, viewAcceptedToAwaitedInRestaurant, viewAwaitedInRestaurantToPickedUp, viewPickedUpToArrivedToClient, viewArrivedToClientToDelivered)
				setTextColor(R.color.color_green, tvAccepted, tvAwaitedInRestaurant, tvPickedUp, tvArrivedToClient, tvDelivered)
			}
		}
	}
	
	/**
	 * Resolves the colour resource to a colour int through ContextCompat and tints each given icon
	 * with it.
	 */
	private fun setColorFilter(id: Int, vararg list: ImageView) {
		
		list.forEach { it.setColorFilter(ContextCompat.getColor(context, id)) }
	}
	
	private fun setBackgroundResource(id: Int, vararg list: View) {
		
		list.forEach { it.setBackgroundResource(id) }
	}
	
	/**
	 * dpToPx converts the dp value to pixels, and toInt truncates the result. The pixel value goes
	 * into both width and height, so the dot stays square, for example 16 or 12 dp. The params are
	 * assigned back to the view so that it asks for a new layout. Changing the fields alone would
	 * not do that.
	 */
	private fun setSize(size: Int, vararg list: View) {
		
		list.forEach {
			val params = it.layoutParams
			params.width = dpToPx(size).toInt()
			params.height = dpToPx(size).toInt()
			it.layoutParams = params
		}
	}
	
	/**
	 * Fills each connector with a flat resolved colour, replacing any background drawable it had.
	 */
	private fun setBackgroundColor(id: Int, vararg list: View) {
		
		list.forEach { it.setBackgroundColor(ContextCompat.getColor(context, id)) }
	}
	
	/**
	 * Resolves the colour once per view and applies it as the label's text colour.
	 */
	private fun setTextColor(id: Int, vararg list: TextView) {
		
		list.forEach { it.setTextColor(ContextCompat.getColor(context, id)) }
	}
}
