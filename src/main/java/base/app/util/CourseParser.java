/*
 * Turns a server answer from HttpFetcher into Course objects and appends them to a list owned by
 * the caller, keeping the entries already there. Both the home preload and the paging screens use
 * it, so a failed fetch reaches it as null.
 */
package base.app.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import base.app.model.Course;

/** Adds the courses of a server answer's "kalbe" list to a list. */
public class CourseParser {

    /** A null answer adds nothing; at a bad entry the rest is dropped. */
    public static void parse(String result, ArrayList<Course> courses) {
        if (result == null) {
            return;
        }
        try {
            // A body that is not a JSON object, or that lacks the kalbe array, throws here, and
            // nothing is added.
            JSONArray jsonArray = new JSONObject(result).getJSONArray("kalbe");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject coursesObj = jsonArray.getJSONObject(i);
                Course course = new Course();
                // getString throws if any of the eight keys is missing, so each entry needs all of
                // them; entries before it stay in the list.
                course.setId(coursesObj.getString("unid"));
                course.setName(coursesObj.getString("unmee"));
                course.setRating(coursesObj.getString("ratun"));
                course.setCountry(coursesObj.getString("contun"));
                course.setThumbnail(coursesObj.getString("unthum"));
                course.setDescription(coursesObj.getString("descun"));
                course.setDetail(coursesObj.getString("detum"));
                course.setYear(coursesObj.getString("yago"));
                courses.add(course);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
