// Stand-in for androidx.recyclerview: RecyclerView.Adapter under its R8 name.
package androidx.recyclerview.widget;

public abstract class q0_2<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
}
