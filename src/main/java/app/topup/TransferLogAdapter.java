/*
 * Turns a cursor of log rows into a flat list for a list view, placing a day-header row before
 * each run of rows that share a calendar day, judged by the "date" column. The constructor or
 * setCursor walks the cursor once and fills three structures: a header flag and a header count for
 * each list position, plus a label for each header position. getCount, getItemViewType and getView
 * read only those structures, and move the shared cursor to the row each body position maps to.
 * Mode sets whether the host is the report activity or the transfer-log fragment, which decides
 * the layouts, the id column and where the inflater and strings come from.
 */
package app.topup;

import android.database.Cursor;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.registry.LookupRegistry;
import com.elvalio.itelmobiledialer.dialer.R;
import com.elvalio.itelmobiledialer.topup.TopUpLogReportActivity;
import com.elvalio.itelmobiledialer.util.ImageLoader;
import moneytransfer.MoneyTransferLogFragment;
import moneytransfer.TransactionRowHolder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * Adapter for a list of top-up or money-transfer log rows.
 *
 * <p>The adapter walks a {@link Cursor} of log rows and inserts a
 * "section header" row before each new day. The two row types use
 * different layouts.</p>
 *
 * <p>Mode {@code 0} = backed by {@link TopUpLogReportActivity};
 * mode {@code 1} = backed by {@link MoneyTransferLogFragment}.</p>
 */
public final class TransferLogAdapter extends BaseAdapter {

    /**
     * Shared by every getView call, and each body-row bind moves it, so after any call its
     * position is that of the last row bound.
     */
    public Cursor cursor;
    /**
     * Keys are list positions of header rows as boxed ints; values are the text shown there:
     * "Today", "Yesterday" or the day formatted as "dd, MMM yyyy".
     */
    public HashMap sectionLabels;
    /**
     * For each list position, the number of header rows at earlier positions; subtracting it from
     * the position gives the cursor row. Its size is the list length that getCount reports.
     */
    public ArrayList sectionPositions;
    /**
     * Parallel to sectionPositions: true where the list position is a day header, false where it
     * is a cursor row.
     */
    public ArrayList isHeaderFlags;

    /** Mode discriminator. See class javadoc. */
    public int mode;
    /**
     * Holds the TopUpLogReportActivity in mode 0 or the MoneyTransferLogFragment in mode 1;
     * getView casts it by mode, so mode and host must be set together.
     */
    public Object host;

    /**
     * Mode-0 constructor -- backs the adapter with an activity and
     * starts without a cursor.
     */
    public TransferLogAdapter(TopUpLogReportActivity activity) {
        // Delegates with no cursor, so all three structures start empty and getCount is 0 until
        // setCursor supplies rows.
        this((Cursor) null);
        mode = 0;
        host = activity;
    }

    /**
     * Mode-1 constructor -- backs the adapter with a fragment.
     */
    public TransferLogAdapter(MoneyTransferLogFragment fragment, Cursor cursor) {
        // The cursor is walked inside this delegated call, before mode and host are set; the walk
        // uses neither.
        this(cursor);
        mode = 1;
        host = fragment;
    }

    /**
     * Stores the supplied cursor (which may be {@code null}) and walks it
     * to build section labels.
     *
     * @param cursor log cursor, or {@code null} for an empty adapter
     */
    public TransferLogAdapter(Cursor cursor) {
        this.cursor = cursor;
        sectionLabels = new HashMap();
        sectionPositions = new ArrayList();
        isHeaderFlags = new ArrayList();
        // Day key for grouping, formatted in the default locale and time zone, so two timestamps
        // share a section when they fall on the same local calendar day.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd, MMM yyyy");

        // A null or empty cursor skips the walk, which leaves an empty list.
        if (this.cursor != null && this.cursor.moveToFirst()) {
            String previousLabel = "";
            int currentGlobalPos = 0;
            int currentSectionIdx = 0;
            do {
                // Example: timestamps at 10:00 and 18:00 on the same local day format to the same
                // string and stay in one section.
                String currentLabel = dateFormat.format(new Date(
                        this.cursor.getLong(cursor.getColumnIndexOrThrow("date"))));
                // A header goes in only when a row's day differs from the row before it, so one
                // day's rows share a header only when they are adjacent in the cursor; a day that
                // shows up again later gets another header.
                if (!previousLabel.equals(currentLabel)) {
                    // "Today" and "Yesterday" are checked against the clock at build time, and the
                    // labels stay as built until the cursor is walked again.
                    if (currentLabel.equals(dateFormat.format(new Date()))) {
                        sectionLabels.put(currentGlobalPos, "Today");
                    } else if (currentLabel.equals(dateFormat.format(new Date(System.currentTimeMillis() - 86400000)))) {
                        // Yesterday is the day of the moment 86,400,000 ms (24 hours) before now;
                        // at 09:00, for example, that is 09:00 on the previous day.
                        sectionLabels.put(currentGlobalPos, "Yesterday");
                    } else {
                        sectionLabels.put(currentGlobalPos, currentLabel);
                    }
                    // A header stores the count of headers before it, then the count goes up, so
                    // the body rows after it also count their own header.
                    sectionPositions.add(currentSectionIdx);
                    isHeaderFlags.add(true);
                    currentGlobalPos++;
                    currentSectionIdx++;
                    previousLabel = currentLabel;
                }

                // Trace with days A, A, B: positions 0 to 4 get flags true, false, false, true,
                // false and counts 0, 1, 1, 1, 2, so body positions 1, 2 and 4 map to cursor rows
                // 0, 1 and 2.
                sectionPositions.add(currentSectionIdx);
                isHeaderFlags.add(false);
                currentGlobalPos++;

            } while (this.cursor.moveToNext());
        }
    }

    /**
     * Re-points the underlying {@link Cursor} at a new query result and
     * rebuilds section labels.
     *
     * @param cursor replacement log cursor (may be {@code null})
     */
    public void setCursor(Cursor cursor) {
        // Same walk as the constructor; replacing the map and lists outright drops every entry
        // built from the previous cursor.
        this.cursor = cursor;
        sectionLabels = new HashMap();
        sectionPositions = new ArrayList();
        isHeaderFlags = new ArrayList();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd, MMM yyyy");

        if (this.cursor != null && this.cursor.moveToFirst()) {
            String previousLabel = "";
            int currentGlobalPos = 0;
            int currentSectionIdx = 0;
            do {
                String currentLabel = dateFormat.format(new Date(
                        this.cursor.getLong(cursor.getColumnIndexOrThrow("date"))));
                if (!previousLabel.equals(currentLabel)) {
                    if (currentLabel.equals(dateFormat.format(new Date()))) {
                        sectionLabels.put(currentGlobalPos, "Today");
                    } else if (currentLabel.equals(dateFormat.format(new Date(System.currentTimeMillis() - 86400000)))) {
                        sectionLabels.put(currentGlobalPos, "Yesterday");
                    } else {
                        sectionLabels.put(currentGlobalPos, currentLabel);
                    }
                    sectionPositions.add(currentSectionIdx);
                    isHeaderFlags.add(true);
                    currentGlobalPos++;
                    currentSectionIdx++;
                    previousLabel = currentLabel;
                }

                sectionPositions.add(currentSectionIdx);
                isHeaderFlags.add(false);
                currentGlobalPos++;

            } while (this.cursor.moveToNext());
        }
        // Tells the list view that count, types and labels changed, so it asks again for every
        // visible position.
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        // Headers plus body rows; three rows over two days, for example, give 5.
        return sectionPositions.size();
    }

    @Override
    public final Object getItem(int position) {
        if (cursor != null) {
            // Moves the shared cursor as a side effect and returns null. For a header position it
            // lands on the first row of that header's day: in the A, A, B trace, header 3 maps to
            // cursor row 2.
            cursor.moveToPosition(position - ((Integer) sectionPositions.get(position)).intValue());
        }
        return null;
    }

    @Override
    public final long getItemId(int position) {
        // The list position is the id, so ids shift whenever headers shift.
        return position;
    }

    @Override
    public final int getViewTypeCount() {
        // Two types let the list view recycle header views and body views in separate pools.
        return 2;
    }

    @Override
    public final int getItemViewType(int position) {
        // 1 for a header, 0 for a body row; getView and LogViewHolder.viewType use the same
        // values.
        return ((Boolean) isHeaderFlags.get(position)) ? 1 : 0;
    }

    @Override
    public final View getView(int currentRowIdx, View currentRowView, ViewGroup parent) {
        View v = currentRowView;
        switch (mode) {
            // Activity-backed top-up log rows and day headers.
            case 0: {
                LogViewHolder contactViewHolder;
                int currentActualType = getItemViewType(currentRowIdx);
                // With no rows nothing is bound, and the recycled view, or null, is returned
                // unchanged. The cursor must be non-null here, which holds whenever getCount is
                // above zero.
                if (this.cursor.getCount() > 0) {
                    if (currentActualType != 0) {
                        // A new header view is inflated with no parent, and its text view is
                        // cached in a holder kept in the view's tag.
                        if (v == null) {
                            v = ((TopUpLogReportActivity) host).getLayoutInflater().inflate(R.layout.mtu_log_header, null);
                            contactViewHolder = new LogViewHolder();
                            contactViewHolder.viewType = currentActualType;
                            contactViewHolder.time = (TextView) v.findViewById(R.id.pcl_header);

                            v.setTag(contactViewHolder);
                        } else {
                            contactViewHolder = (LogViewHolder) v.getTag();
                            // A recycled view whose holder was bound for the other type has its
                            // views looked up again, so the holder's fields match the current
                            // layout.
                            if (contactViewHolder.viewType != currentActualType) {
                                contactViewHolder.viewType = currentActualType;
                                contactViewHolder.time = (TextView) v.findViewById(R.id.pcl_header);
                            }
                        }

                        // Header positions are exactly the keys of sectionLabels, so this lookup
                        // finds the label built during the walk.
                        contactViewHolder.time.setText((CharSequence) sectionLabels.get(currentRowIdx));
                    } else {
                        if (v == null) {
                            v = ((TopUpLogReportActivity) host).getLayoutInflater().inflate(R.layout.mtu_log_items, null);
                            contactViewHolder = new LogViewHolder();
                            contactViewHolder.viewType = currentActualType;
                            contactViewHolder.name = (TextView) v.findViewById(R.id.pcl_name);
                            contactViewHolder.type = (TextView) v.findViewById(R.id.pcl_type);
                            contactViewHolder.number = (TextView) v.findViewById(R.id.pcl_number);
                            contactViewHolder.time = (TextView) v.findViewById(R.id.pcl_time);
                            contactViewHolder.contactImage = (ImageView) v.findViewById(R.id.contact_image);
                            contactViewHolder.duration = (TextView) v.findViewById(R.id.pcl_duration);
                            v.setTag(contactViewHolder);
                        } else {
                            contactViewHolder = (LogViewHolder) v.getTag();
                            if (contactViewHolder.viewType != currentActualType) {
                                contactViewHolder.viewType = currentActualType;
                                contactViewHolder.name = (TextView) v.findViewById(R.id.pcl_name);
                                contactViewHolder.type = (TextView) v.findViewById(R.id.pcl_type);
                                contactViewHolder.number = (TextView) v.findViewById(R.id.pcl_number);
                                contactViewHolder.time = (TextView) v.findViewById(R.id.pcl_time);
                                contactViewHolder.contactImage = (ImageView) v.findViewById(R.id.contact_image);
                                contactViewHolder.duration = (TextView) v.findViewById(R.id.pcl_duration);
                            }
                        }

                        // Turns the list position into a cursor row by subtracting the headers
                        // before it; every column read below comes from that row.
                        this.cursor.moveToPosition(currentRowIdx - ((Integer) sectionPositions.get(currentRowIdx)).intValue());

                        String currentNumber = this.cursor.getString(cursor.getColumnIndexOrThrow("number"));
                        String currentAmount = this.cursor.getString(cursor.getColumnIndexOrThrow("amount"));
                        int status = this.cursor.getInt(cursor.getColumnIndexOrThrow("status"));
                        long date = this.cursor.getLong(cursor.getColumnIndexOrThrow("date"));
                        long id = this.cursor.getLong(cursor.getColumnIndexOrThrow("_id"));

                        // The name cache is keyed by the raw number. A missing or empty name puts
                        // the number in the name slot and the unknown string below it, and the
                        // number then serves as the name for the placeholder image.
                        String name = (String) LookupRegistry.cache.get(currentNumber);
                        if (name != null && !name.equals("")) {
                            contactViewHolder.name.setText(name);
                            contactViewHolder.number.setText(currentNumber);
                        } else {
                            contactViewHolder.name.setText(currentNumber);
                            contactViewHolder.number.setText(((TopUpLogReportActivity) host).getString(R.string.unknown));
                            name = currentNumber;
                        }
                        // Style 3 is DateFormat.SHORT, so only the time of day is shown; the
                        // header above already gives the day.
                        contactViewHolder.time.setText(DateFormat.getTimeInstance(3).format(new Date(date)));

                        // Status 1 shows success in green, 0 shows failed in red, and any other
                        // value, such as 2 or -1, shows pending in orange.
                        if (status == 1) {
                            contactViewHolder.type.setText(((TopUpLogReportActivity) host).getString(R.string.success));
                            contactViewHolder.type.setTextColor((((TopUpLogReportActivity) host).getResources()).getColor(R.color.appGreen));
                        } else if (status == 0) {
                            contactViewHolder.type.setText(((TopUpLogReportActivity) host).getString(R.string.failed));
                            contactViewHolder.type.setTextColor((((TopUpLogReportActivity) host).getResources()).getColor(R.color.red));
                        } else {
                            contactViewHolder.type.setText(((TopUpLogReportActivity) host).getString(R.string.pending));
                            contactViewHolder.type.setTextColor((((TopUpLogReportActivity) host).getResources()).getColor(R.color.orange));
                        }

                        String imageUri = (String) LookupRegistry.lookup.get(currentNumber);
                        // TextUtils.isEmpty covers both a missing map entry and an empty URI, and
                        // either one gets a placeholder built from the display name.
                        if (TextUtils.isEmpty(imageUri)) {
                            ImageLoader.showPlaceholder(contactViewHolder.contactImage, name);
                        } else {
                            ImageLoader.loadContactImage(((TopUpLogReportActivity) host), imageUri, contactViewHolder.contactImage, name);
                        }
                        // An amount column of "50", for example, is shown as the localized amount
                        // label followed by ": 50".
                        contactViewHolder.duration.setText(((TopUpLogReportActivity) host).getString(R.string.amount) + ": " + currentAmount);
                    }
                }

                break;
            }
            // Fragment-backed money-transfer log rows and day headers.
            default: {
                LogViewHolder contactViewHolder;
                int currentActualType = getItemViewType(currentRowIdx);
                // Same flow as mode 0, except the inflater comes from the fragment's activity and
                // the money-transfer layouts are used.
                if (this.cursor.getCount() > 0) {
                    if (currentActualType != 0) {
                        if (v == null) {
                            v = ((MoneyTransferLogFragment) host).getActivity().getLayoutInflater().inflate(R.layout.money_transfer_log_header, null);
                            contactViewHolder = new LogViewHolder();
                            contactViewHolder.viewType = currentActualType;
                            contactViewHolder.time = (TextView) v.findViewById(R.id.pcl_header);
                            v.setTag(contactViewHolder);
                        } else {
                            contactViewHolder = (LogViewHolder) v.getTag();
                            if (contactViewHolder.viewType != currentActualType) {
                                contactViewHolder.viewType = currentActualType;
                                contactViewHolder.time = (TextView) v.findViewById(R.id.pcl_header);
                            }
                        }

                        contactViewHolder.time.setText((CharSequence) sectionLabels.get(currentRowIdx));
                    } else {
                        if (v == null) {
                            v = ((MoneyTransferLogFragment) host).getActivity().getLayoutInflater().inflate(R.layout.money_transfer_log_items, null);
                            contactViewHolder = new LogViewHolder();
                            contactViewHolder.viewType = currentActualType;
                            contactViewHolder.name = (TextView) v.findViewById(R.id.pcl_name);
                            contactViewHolder.type = (TextView) v.findViewById(R.id.pcl_type);
                            contactViewHolder.number = (TextView) v.findViewById(R.id.pcl_number);
                            contactViewHolder.time = (TextView) v.findViewById(R.id.pcl_time);
                            contactViewHolder.contactImage = (ImageView) v.findViewById(R.id.contact_image);
                            contactViewHolder.duration = (TextView) v.findViewById(R.id.pcl_duration);
                            v.setTag(contactViewHolder);
                        } else {
                            contactViewHolder = (LogViewHolder) v.getTag();
                            if (contactViewHolder.viewType != currentActualType) {
                                contactViewHolder.viewType = currentActualType;
                                contactViewHolder.name = (TextView) v.findViewById(R.id.pcl_name);
                                contactViewHolder.type = (TextView) v.findViewById(R.id.pcl_type);
                                contactViewHolder.number = (TextView) v.findViewById(R.id.pcl_number);
                                contactViewHolder.time = (TextView) v.findViewById(R.id.pcl_time);
                                contactViewHolder.contactImage = (ImageView) v.findViewById(R.id.contact_image);
                                contactViewHolder.duration = (TextView) v.findViewById(R.id.pcl_duration);
                            }
                        }

                        this.cursor.moveToPosition(currentRowIdx - ((Integer) sectionPositions.get(currentRowIdx)).intValue());

                        final String currentNumber = this.cursor.getString(cursor.getColumnIndexOrThrow("number"));
                        final String currentAmount = this.cursor.getString(cursor.getColumnIndexOrThrow("amount"));
                        int status = this.cursor.getInt(cursor.getColumnIndexOrThrow("status"));
                        long date = this.cursor.getLong(cursor.getColumnIndexOrThrow("date"));
                        // Mode 1 reads its id from "transactionid" instead of "_id"; the cursor
                        // must have that column or getColumnIndexOrThrow throws.
                        long id = this.cursor.getLong(cursor.getColumnIndexOrThrow("transactionid"));

                        // Same name fallback as mode 0, with strings resolved through the
                        // fragment.
                        String name = (String) LookupRegistry.cache.get(currentNumber);
                        if (name != null && !name.equals("")) {
                            contactViewHolder.name.setText(name);
                            contactViewHolder.number.setText(currentNumber);
                        } else {
                            contactViewHolder.name.setText(currentNumber);
                            contactViewHolder.number.setText(((MoneyTransferLogFragment) host).getString(R.string.unknown));
                            name = currentNumber;
                        }
                        contactViewHolder.time.setText(DateFormat.getTimeInstance(3).format(new Date(date)));

                        // Same status mapping as mode 0: 1 success, 0 failed, anything else
                        // pending.
                        if (status == 1) {
                            contactViewHolder.type.setText(((MoneyTransferLogFragment) host).getString(R.string.success));
                            contactViewHolder.type.setTextColor((((MoneyTransferLogFragment) host).getResources()).getColor(R.color.appGreen));
                        } else if (status == 0) {
                            contactViewHolder.type.setText(((MoneyTransferLogFragment) host).getString(R.string.failed));
                            contactViewHolder.type.setTextColor((((MoneyTransferLogFragment) host).getResources()).getColor(R.color.red));
                        } else {
                            contactViewHolder.type.setText(((MoneyTransferLogFragment) host).getString(R.string.pending));
                            contactViewHolder.type.setTextColor((((MoneyTransferLogFragment) host).getResources()).getColor(R.color.orange));
                        }

                        String imageUri = (String) LookupRegistry.lookup.get(currentNumber);
                        if (TextUtils.isEmpty(imageUri)) {
                            ((MoneyTransferLogFragment) host).getActivity();
                            ImageLoader.showPlaceholder(contactViewHolder.contactImage, name);
                        } else {
                            // Contact images load with the fragment's activity as their context.
                            ImageLoader.loadContactImage(((MoneyTransferLogFragment) host).getActivity(), imageUri, contactViewHolder.contactImage, name);
                        }
                        contactViewHolder.duration.setText(((MoneyTransferLogFragment) host).getString(R.string.amount) + ": " + currentAmount);
                    }
                }

                break;
            }
        }
        // Returns the inflated or recycled view, which the list view keeps for reuse under the
        // type from getItemViewType.
        return v;
    }
}
