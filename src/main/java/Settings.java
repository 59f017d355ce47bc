/** The game's settings: the help texts, the soft-key layout, the SMS billing and the web addresses. */
public final class Settings {
    // Mode 0 of GameMenuScreen: how to play.
    public static String rulesA = "Cách chơi:\nDùng các phím mũi tên hoặc phím 2, 4, 6, 8 để di chuyển khung chọn, bấm phím 5 hoặc phím giữa để chọn một viên đá quý, rồi chọn viên bên cạnh để đổi chỗ hai viên.\n"
            + "Khi có từ ba viên đá cùng màu trở lên nằm thẳng hàng theo hàng ngang hoặc cột dọc, chúng sẽ bị loại bỏ và bạn được cộng điểm. Các viên đá phía trên rơi xuống lấp chỗ trống và có thể tạo thêm chuỗi loại bỏ liên tiếp để nhận điểm thưởng.\n"
            + "Loại bỏ bốn hoặc năm viên cùng lúc sẽ tạo ra đạo cụ đặc biệt: bom, đèn flash, ánh sáng hay quả cầu lửa. Hãy dùng chúng để phá được nhiều đá quý hơn.\n"
            + "Bấm phím # để được nhắc nhở nước đi, bấm phím * để sắp xếp lại các viên đá quý.\n"
            + "Chế độ cổ điển: vượt qua từng màn bằng cách đạt đủ số điểm yêu cầu.\nChế độ thời gian: ghi càng nhiều điểm càng tốt trước khi hết giờ.\n"
            + "Chế độ thách thức: hoàn thành nhiệm vụ của từng màn trong số bước đi giới hạn.\nBấm phím mềm phải để tạm dừng trò chơi và quay lại trình đơn.";
    // Mode 1 of GameMenuScreen: about the game.
    public static String rulesB = "Giới thiệu:\nĐây là trò chơi xếp đá quý dành cho điện thoại di động. Nhiệm vụ của bạn là đổi chỗ các viên đá quý để tạo thành hàng từ ba viên cùng màu trở lên.\n"
            + "Trò chơi có ba chế độ: cổ điển, thời gian và thách thức, cùng 29 thành tích để bạn chinh phục. Mỗi thành tích đạt được sẽ được đánh dấu hoàn thành trong danh sách thành tích.\n"
            + "Đạo cụ nhắc nhở và đạo cụ sắp xếp lại có thể mua thêm bằng tin nhắn SMS. Sau khi đã gửi đủ số tin nhắn theo quy định, trò chơi sẽ được miễn phí mãi mãi.\n"
            + "Hãy truy cập trang web của chúng tôi để biết thêm thông tin và tải thêm nhiều trò chơi hấp dẫn khác.\n"
            + "Phiên bản 1.0.\nChúc bạn chơi vui vẻ!";
    // Ask before leaving the game.
    public static boolean showConfirm = true;
    // false: back is the right soft key (6); true: the left one (5).
    public static boolean swapSoftKeys = false;
    // SMS billing: the short code and the command sent to it.
    public static String smsAddress = "8055";
    public static String smsText = "GAME DK";
    // Billing cap: after smsLimit messages the game is free.
    public static boolean smsCapEnabled = true;
    public static int smsLimit = 7;
    public static String siteUrl = "http://www.gameworld.example";
    public static String storeUrl = "http://wapstore.example";
}
