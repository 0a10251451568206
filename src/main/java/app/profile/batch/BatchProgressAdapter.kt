/*
 * Shows batch progress models as RecyclerView rows, each with a name and a progress bar that one
 * constructor flag shows or hides for every row. The adapter keeps its own list, which setItems
 * replaces as a whole, and hands the current listener to each holder when a row is bound. A tap
 * reports the row's position, name, id and code. A long press reports the flag and the progress as
 * text such as "40%".
 */
package app.profile.batch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.classplus.app.data.model.studentprofile.batch.BatchProgressModel
import co.martin.ejfru.R

class BatchProgressAdapter(
    @JvmField val showProgress: Boolean
) :
    RecyclerView.Adapter<BatchProgressViewHolder>() {

    @JvmField
    var items: ArrayList<BatchProgressModel> = ArrayList(0)

    @JvmField
    var listener: ItemListener? = null

    override fun getItemCount(): Int = items.size

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list do not
     * reach the adapter. The full refresh then redraws every row.
     */
    fun setItems(items: ArrayList<BatchProgressModel>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BatchProgressViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item, listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchProgressViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_user_profile_batch_item, parent, false)
        return BatchProgressViewHolder(view, showProgress)
    }

    /**
     * Holders read the listener at bind time, so rows bound earlier keep the old listener until
     * they are bound again.
     */
    fun setListener(callback: ItemListener) {
        this.listener = callback
    }

    interface ItemListener {
        fun onBatchSelected(position: Int, batchName: String, batchId: Int, batchCode: String)
        fun onStatusChanged(showProgress: Boolean, message: String)
    }
}

class BatchProgressViewHolder(itemView: View, private val showProgress: Boolean) : RecyclerView.ViewHolder(itemView) {

    fun bind(item: BatchProgressModel, listener: BatchProgressAdapter.ItemListener?) {
        itemView.requireViewById<TextView>(R.id.tv_batch_name).text = item.batchName
        val progressBar = itemView.requireViewById<ProgressBar>(R.id.pb_batch_progress)
        progressBar.visibility = if (showProgress) View.VISIBLE else View.GONE
        progressBar.progress = item.progress
        itemView.setOnClickListener {
            // The position is read when the click happens, not at bind time. It is NO_POSITION
            // (-1) if the row has been removed.
            listener?.onBatchSelected(bindingAdapterPosition, item.batchName, item.batchId, item.batchCode)
        }
        itemView.setOnLongClickListener {
            listener?.onStatusChanged(showProgress, "${item.progress}%")
            // Returning true consumes the long press, so a normal click does not also fire.
            true
        }
    }
}
