package com.briratro.rkwebview;

public final class R {
   public static final class color {
      public static final int black=0x7f010000;
      public static final int purple_200=0x7f010001;
      public static final int purple_500=0x7f010002;
      public static final int purple_700=0x7f010003;
      public static final int teal_200=0x7f010004;
      public static final int teal_700=0x7f010005;
      public static final int white=0x7f010006;
      private color() {}
   }
   public static final class drawable {
      public static final int ic_launcher_background=0x7f020001;
      public static final int ic_launcher_foreground=0x7f020002;
      private drawable() {}
   }
   public static final class id {
      public static final int default_web_view=0x7f030000;
      private id() {}
   }
   public static final class layout {
      public static final int activity_main=0x7f040000;
      private layout() {}
   }
   public static final class mipmap {
      public static final int ic_launcher=0x7f050000;
      public static final int ic_launcher_round=0x7f050001;
      private mipmap() {}
   }
   public static final class string {
      public static final int app_name=0x7f060000;
      private string() {}
   }
   private R() {}
}
