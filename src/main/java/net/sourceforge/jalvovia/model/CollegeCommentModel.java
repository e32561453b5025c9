/*
 * Holds a list of comments, reusing the item type nested in CollegeModel.
 */
package net.sourceforge.jalvovia.model;

import java.util.List;

public class CollegeCommentModel {
    public List<CollegeModel.HomeCollegeCommentItem> data;
}
