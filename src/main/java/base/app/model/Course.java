/*
 * Holds one entry built by CourseParser, which creates one Course per JSON entry and calls every
 * setter. CourseAdapter reads the name back through getName. Every value is stored as the string
 * the JSON held, without conversion or checks.
 */
package base.app.model;

/** One movie of the server's "kalbe" list. */
public class Course {

    private String id;
    private String name;
    private String rating;
    private String country;
    private String thumbnail;
    private String description;
    private String detail;
    private String year;

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
