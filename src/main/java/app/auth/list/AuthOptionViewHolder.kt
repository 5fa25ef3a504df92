package app.auth.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * viewHolder for Auth screen.
 */
class AuthOptionViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView)
