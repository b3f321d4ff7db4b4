/*
 * Interpolates an animation between two points by moving x and y linearly with the animation
 * fraction. Both start and end values must be Point instances, and every frame gets a new Point.
 */
package com.garritro.babyhealth.biz.mine.widget;

import android.animation.TypeEvaluator;

public class PointEvaluator implements TypeEvaluator {
 
    // 实现TypeEvaluator接口
    @Override  
    public Object evaluate(float fraction, Object startValue,Object endValue) {
        Point point0 = (Point) startValue;  
        Point point1 = (Point) endValue;  
        // For fraction 0.25 from (0, 0) to (100, 40) this gives x = 25 and y = 10.
        float x = point0.getX() + fraction* (point1.getX() - point0.getX());
        float y = point0.getY() + fraction* (point1.getY() - point0.getY());
        Point point = new Point(x, y);  
        return point;  
    }  
 
    // 定义Point类，该类由两个坐标量组成
    public static class Point {  
  
        private float x;  
        private float y;  
  
        public Point(float x, float y) {  
            this.x = x;  
            this.y = y;  
        }  
  
        public float getX() {  
            return x;  
        }  
  
        public float getY() {  
            return y;  
        }  
   
        public void setX(float x) {  
            this.x = x;  
        }  
  
        public void setY(float y) {  
            this.y = y;  
        }


    }
  
}
