/*
 * Shows a list of PFT reports in a RecyclerView, with each row holding a rounded Glide thumbnail,
 * a date reformatted from a timestamp string, and buttons to view, edit or delete. Binding and
 * every click handler read the same shared reports list. Whoever changes that list must notify the
 * adapter, or clicks may index stale positions. Clicks look up the item at click time through
 * adapterPosition and pass the report id or the whole report to the OnReportDownloadClickListener.
 */
package `in`.fendeza.ui.pftreport

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import `in`.fendeza.R
import `in`.fendeza.api.model.PFTReportListResponse.ReportWithUrlDate
import `in`.fendeza.ui.common.CustomizableButton

import java.text.SimpleDateFormat

class PFTReportAdapter(
    val reports: ArrayList<ReportWithUrlDate>,
    val listener: OnReportDownloadClickListener
) : RecyclerView.Adapter<PFTReportAdapter.ViewHolder>() {

    /**
     * Delete and edit callbacks receive only the report id, while the image and row callbacks
     * receive the whole report object.
     */
    interface OnReportDownloadClickListener {
        fun onDeleteClick(reportId: Int)
        fun onEditClick(reportId: Int)
        fun onDownloadClick(reportId: Int)
        fun onReportImgClick(report: ReportWithUrlDate)
        fun onReportClick(report: ReportWithUrlDate)
    }

    /**
     * Built once and shared by every thumbnail load. It caches both source and transformed images,
     * shows error_grey when loading fails, and rounds corners with a 50 pixel radius.
     */
    private val requestOptions = RequestOptions().apply {
        diskCacheStrategy(DiskCacheStrategy.ALL)
        error(R.drawable.error_grey)
    }.transform(RoundedCorners(50))
    /**
     * The trailing Z is quoted, so it is matched as a literal character rather than read as a zone
     * offset, and the formatter's default time zone applies.
     */
    private val sdfUTC = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
    /**
     * Output is a two-digit day, the month name abbreviated in the default locale, and a
     * four-digit year.
     */
    private val sdfDDMMMYYYY = SimpleDateFormat("dd MMM yyyy")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_pft_report_list,
                parent,
                false
            )
        )

    override fun getItemCount(): Int = reports.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only the last row hides its divider. Both branches set visibility because recycled
        // holders keep whatever the previous row left.
        if (position == (reports.size - 1))
            holder.line.visibility = View.GONE
        else
            holder.line.visibility = View.VISIBLE
        // Cancels any pending load and blanks the image so a recycled row never shows, or later
        // receives, the previous report's thumbnail. With a null image_url the view simply stays
        // empty.
        Glide.with(holder.ivPftReport.context).clear(holder.ivPftReport)
        holder.ivPftReport.setImageDrawable(null)
        with(reports[position]) {
            if (image_url != null) {
                Glide.with(holder.ivPftReport.context)
                    .load(image_url)
                    .apply(requestOptions)
                    .into(holder.ivPftReport)
            }
            if (report?.report_date != null) {
                // The same formatted date fills both the date label and the file name, which
                // becomes Patient_ followed by that date.
                holder.tvPftReportDate.text = sdfDDMMMYYYY.format(sdfUTC.parse(report?.report_date!!)!!)
                holder.tvPftReportFileName.text = "Patient_${sdfDDMMMYYYY.format(sdfUTC.parse(report?.report_date!!)!!)}"
            } else {
                // Resets both texts so a recycled row does not keep an old date.
                holder.tvPftReportDate.text = ""
                holder.tvPftReportFileName.text = "Patient_"
            }
        }
    }


    /**
     * Inner so the click handlers can reach reports and listener. Listeners are attached once per
     * holder, and the position is resolved only when a click happens, so moved rows still map to
     * the right item.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivPftReport = view.findViewById<ImageView>(R.id.iv_pft_report)
        val ivPftReportDownload = view.findViewById<ImageView>(R.id.iv_pft_report_download)
        val ivPftReportDelete = view.findViewById<ImageView>(R.id.iv_pft_report_delete)
        val tvPftReportFileName = view.findViewById<TextView>(R.id.tv_pft_report_file_name)
        val tvPftReportDate = view.findViewById<TextView>(R.id.tv_pft_report_date)
        val line = view.findViewById<View>(R.id.view_line)
        val btnEdit: CustomizableButton = view.findViewById(R.id.btn_edit)
        val btnView: CustomizableButton = view.findViewById(R.id.btn_view)

        init {
            // The download icon is hidden on every row.
            ivPftReportDownload.visibility = View.GONE
            ivPftReportDelete.setOnClickListener {
                // NO_POSITION (-1) is returned when the holder's item was removed or layout is
                // pending. Returning early avoids calling reports[-1].
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                with(reports[adapterPosition]) {
                    // Clicks on reports whose report_id is null are ignored.
                    if (report_id != null) {
                        listener.onDeleteClick(report_id!!)
                    }
                }
            }
            btnEdit.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                with(reports[adapterPosition]) {
                    if (report_id != null) {
                        listener.onEditClick(report_id!!)
                    }
                }
            }
            // The view button and a tap on the whole row both go to onReportClick. Only the
            // thumbnail goes to onReportImgClick.
            btnView.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                with(reports[adapterPosition]) {
                    if (report_id != null) {
                        listener.onReportClick(this)
                    }
                }
            }
            ivPftReport.setOnClickListener {
                with(reports[adapterPosition]) {
                    if (report_id != null) {
                        listener.onReportImgClick(this)
                    }
                }
            }
            view.setOnClickListener {
                with(reports[adapterPosition]) {
                    if (report_id != null) {
                        listener.onReportClick(this)
                    }
                }
            }
        }
    }
}
