/*
 * Binds a list of Course objects to a RecyclerView, with one TextView per item showing getName().
 * The adapter keeps the caller's list by reference, so entries the owner appends show after it
 * calls notifyDataSetChanged. updateData swaps the reference but does not notify.
 */
package base.app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import base.app.model.Course;

/** Shows each course's name in the grid. */
public class CourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<Course> courses;

    public CourseAdapter(Context context, ArrayList<Course> courses) {
        this.courses = courses;
    }

    public void updateData(ArrayList<Course> courses) {
        this.courses = courses;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the TextView,
        // which is built with no layout params.
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(courses.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }
}
