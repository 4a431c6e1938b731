package br.com.torraro.bibliotecainux.classes;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class anim {
        public static final int slide_up_left=0x7f040000;
        public static final int slide_up_right=0x7f040001;
    }
    public static final class drawable {
        public static final int cardnow=0x7f020071;
        public static final int ic_launcher=0x7f02008d;
    }
    public static final class integer {
        public static final int config_slide_time=0x7f090002;
    }
    public static final class layout {
        public static final int main=0x7f030016;
    }
    public static final class string {
        public static final int app_name=0x7f080028;
        public static final int hello=0x7f08002c;
        public static final int nomeBanco=0x7f08002b;
    }
    public static final class style {
        public static final int nowCardStyle=0x7f0c005b;
    }
}
