/*
 * A static list shared between screens, which movugreat's HomeLoadTask clears and refills from the
 * first category code's answer.
 */
package com.misania.cinemaonlinefree;

import java.util.ArrayList;

import base.app.model.Course;

/** Holds the preloaded 09090909 list. */
public class movubra {

    public static ArrayList<Course> courses = new ArrayList<>();
}
