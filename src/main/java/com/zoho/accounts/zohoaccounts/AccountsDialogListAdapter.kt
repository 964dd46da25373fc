/*
 * Shows each stored account as a row in a RecyclerView. Each row gets the email, display name and
 * location from a UserData, a tinted sign-in indicator that marks the signed-in account, and an
 * SSO icon and profile line that appear only for SSO accounts. onCreateViewHolder inflates a row,
 * and AccountsViewHolder looks up its child views once. onBindViewHolder fills those views for the
 * user at that position and sends a tap on the row container to the listener with that UserData.
 */
package com.zoho.accounts.zohoaccounts

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zoho.erp.retail.R

internal class AccountsDialogListAdapter(val users: ArrayList<UserData>, val context: Context, val onAccountClicked: OnAccountClickedListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun getItemCount(): Int {
        return users.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates AccountsViewHolder
        // instances.
        holder as AccountsViewHolder
        val user = users.get(position)

        val emailText = holder.emailView
        val profileLine = holder.profileCircleLine
        val ssoIcon = holder.ssoIcon
        val currentSignInView = holder.currentSignInView
        emailText.text = user.email
        holder.nameView.text = user.displayName
        holder.dcLocationView.text = user.location


        // Only the row whose zuid equals the signed-in user's gets the selected colour, and with
        // nobody signed in every row gets the plain colour. Each branch sets the tint so that a
        // recycled row never keeps the highlight from the account it showed before.
        if (IAMOAuth2SDK.getInstance(context).isUserSignedIn){

            if (IAMOAuth2SDK.getInstance(context).currentUser.zuid==user.zuid){
                currentSignInView.backgroundTintList = ContextCompat.getColorStateList(context, R.color.selected_color)
            }else {
                currentSignInView.backgroundTintList = ContextCompat.getColorStateList(context, R.color.bottom_sheet_scroll_icon)
            }
        }else {
            currentSignInView.backgroundTintList = ContextCompat.getColorStateList(context, R.color.bottom_sheet_scroll_icon)
        }

        // Both views are set in each branch so that a row recycled from an SSO account does not
        // keep its icon and line.
        if (user.isSsoAccount) {
            ssoIcon.visibility = View.VISIBLE
            profileLine.visibility = View.VISIBLE
        } else {
            ssoIcon.visibility = View.GONE
            profileLine.visibility = View.GONE
        }


        (holder.currentSignInView).visibility = View.VISIBLE
        (holder.closeButton).visibility = View.GONE


        // The lambda captures this position's user, so rebinding a recycled row replaces the
        // listener with one for the new user.
        holder.container.setOnClickListener {
            onAccountClicked!!.onAccountSelected(user)
        }
        user.loadPhotoInto(holder.userImage)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holderView = AccountsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.ssokit_account_chooser_row, parent, false))
        return holderView
    }

    inner class AccountsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: TextView = view.findViewById(R.id.tvName)
        val profileCircleLine: View = view.findViewById(R.id.profile_circle_line)
        val emailView: TextView = view.findViewById(R.id.tvEmail)
        val closeButton: ImageView = view.findViewById(R.id.iv_close)
        val userImage: ImageView = view.findViewById(R.id.ivUserImage)
        val currentSignInView: RelativeLayout = view.findViewById(R.id.current_sign_in_view)
        val container: RelativeLayout = view.findViewById(R.id.rlContainer)
        val ssoIcon:ImageView = view.findViewById(R.id.iv_sso_icon)
        val dcLocationView:TextView = view.findViewById(R.id.dc_location)

    }

    interface OnAccountClickedListener {
        fun onAccountSelected(account: UserData?)
    }
}
