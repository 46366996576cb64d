/*
 * Lists settings as rows, each holding an icon and a name taken from the items list.
 * onCreateViewHolder inflates the row layout and binds its children by hand into a ViewBinder.
 * onBindViewHolder fills in the text and icon, and gives the row's content view an
 * ItemClickListener built from this adapter and the holder.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ads.ViewBinder
import app.media.SettingModel
import androidx.viewbinding.ViewBindings
import com.elvario.storysaverandreelsdownloader.R

class SettingsAdapter(context: Context, listener: OnSettingClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * getItemCount reads this list directly, so after replacing or changing it a notify call is
     * needed before RecyclerView redraws the rows.
     */
    var items = ArrayList<SettingModel>()
    @JvmField
    val listener: OnSettingClickListener = listener

    override fun getItemCount(): Int {
        return items.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns only SettingsViewHolder.
        val viewHolder = holder as SettingsViewHolder
        val settingModel: SettingModel = items[position]
        (viewHolder.binding.title as TextView).setText(settingModel.name)

        (viewHolder.binding.icon as ImageView).setImageResource(settingModel.icon)

        (viewHolder.binding.content as ConstraintLayout).setOnClickListener(ItemClickListener(this, viewHolder))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): SettingsViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.settings_item_layout, parent, false)
        // Bind the child views; a missing one fails with its resource name
        var missingId = R.id.iconIV
        val iconView = ViewBindings.findChildViewById(view, R.id.iconIV) as ImageView?
        if (iconView != null) {
            val layout = view as ConstraintLayout
            missingId = R.id.tv
            val textView = ViewBindings.findChildViewById(view, R.id.tv) as TextView?
            if (textView != null) {
                // The root ConstraintLayout is passed for two of the four ViewBinder arguments.
                return SettingsViewHolder(ViewBinder(layout, iconView, layout, textView))
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    interface OnSettingClickListener {
        fun onSettingClick(position: Int)
    }

    inner class SettingsViewHolder(itemView: ViewBinder) :
        RecyclerView.ViewHolder(itemView.root as ConstraintLayout) {

        val binding: ViewBinder


        init {
            binding = itemView

        }
    }
}
