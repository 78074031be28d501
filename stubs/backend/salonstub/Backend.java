// Stand-in for the salon app's REST backend: an in-memory HTTP server on 127.0.0.1, seeded from /salonstub/seed.json.
package salonstub;

import com.brileria.pojos.AdSlider;
import com.brileria.pojos.AdVideo;
import com.brileria.pojos.Bookings;
import com.brileria.pojos.Customers;
import com.brileria.pojos.Franchise;
import com.brileria.pojos.FranchiseServices;
import com.brileria.pojos.Services;
import com.brileria.pojos.TokenRefresh;
import com.brileria.pojos.TransactionHistory;
import com.brileria.request.AdminLoginRequest;
import com.brileria.request.ApplyOfferRequest;
import com.brileria.request.BookingRequest;
import com.brileria.request.CalenderDataRequest;
import com.brileria.request.CancelBookingRequest;
import com.brileria.request.DeviceTokenRequest;
import com.brileria.request.FeedBackRequest;
import com.brileria.request.FranchiseServiceReq;
import com.brileria.request.GalleryImageRequest;
import com.brileria.request.LoginStatusRequest;
import com.brileria.request.ManualNotificationRequest;
import com.brileria.request.OtpVerificationRequest;
import com.brileria.request.PasswordUpdateReq;
import com.brileria.request.PointsTransactionsRequest;
import com.brileria.request.ReferAndEarnRequest;
import com.brileria.request.RevenueReportRequest;
import com.brileria.request.SavePasswordRequest;
import com.brileria.request.SlotRequest;
import com.brileria.request.UpdateFranchiseServiceReq;
import com.brileria.request.UpdateGenderRequest;
import com.brileria.request.ValidateCustomerRequest;
import com.brileria.response.AdminLoginResponse;
import com.brileria.response.BookingCountResponse;
import com.brileria.response.BookingResponse;
import com.brileria.response.CalenderDataResponse;
import com.brileria.response.CityResponse;
import com.brileria.response.CustomerFeedbacksResponse;
import com.brileria.response.CustomerReviewsResponse;
import com.brileria.response.CustomerTransactionResponse;
import com.brileria.response.DateWiseSlotsResponse;
import com.brileria.response.FranchiseResponse;
import com.brileria.response.FranchiseServiceResponse;
import com.brileria.response.GalleryResponse;
import com.brileria.response.ManualNotificationResponse;
import com.brileria.response.OffersResponse;
import com.brileria.response.RedeemPointResponse;
import com.brileria.response.RevenueReport;
import com.brileria.response.ServiceResponse;
import com.brileria.response.SlotResponse;
import com.brileria.response.StylerResponse;
import com.brileria.response.WebServiceResponse;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

public class Backend implements HttpHandler {
    static final String CTX = "/beautyparlourws/services/";
    public static final String PENDING = "Pending", CONFIRMED = "Confirmed", COMPLETED = "Completed",
            CANCELLED = "Cancelled", REJECTED = "Rejected";
    static final List<String> STATUSES = List.of(PENDING, CONFIRMED, COMPLETED, CANCELLED, REJECTED);
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.ENGLISH),
            TIME = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH),
            STAMP = DateTimeFormatter.ofPattern("dd-MMM-yyyy hh:mm a", Locale.ENGLISH),
            MONTH = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH);

    public static class City { public String id, name, stateid, state; }
    public static class Branch { public String id, name, city, open, close, weekoff, phone, mobile, address, facebook, image; public double lat, lng; public boolean loyalty; }
    public static class Master { public String id, name, gender, description, duration; }
    public static class Service { public String id, branch, master, name, gender, description, duration; public double price, offerprice; public int points, slots = 1; public List<String> images; }
    public static class Styler { public String id, branch, name, mobile, address, image; }
    public static class Offer { public String id, branch, title, image, brief, details; public int percent, days; public LocalDate end; }
    public static class Picture { public String id, branch, title, url; }
    public static class User { public String id, mobile, password, type, name, email, branch; }
    public static class Seed {
        public String senderId, appVersion;
        public Map<String, String> apps;
        public int pointsPerRupee, referralPoints, otpMinutes, slotMinutes;
        public List<City> cities;
        public List<Branch> branches;
        public List<Master> masters;
        public List<Service> services;
        public List<Styler> stylers;
        public List<Offer> offers;
        public List<Picture> gallery, sliders, videos;
        public List<User> users;
    }
    public static class Customer { public String id, mobile, gender, referralCode, referredBy, password; public int points; public final Set<String> branches = ConcurrentHashMap.newKeySet(); }
    public static class Otp { public int otp; public LocalDateTime expiry; public boolean validated; }
    public static class Booking {
        public String id, number, mobile, branch, service, status = PENDING, reason = "", styler, offer, comment;
        public LocalDate date;
        public LocalTime time;
        public LocalDateTime createdOn, completedOn;
        public double price, offerPrice;
        public Double paid;
        public Integer rating;
    }
    public static class Notification { public String id, mobile, branch, title, description; public LocalDateTime date; }
    public static class Points { public String id, mobile, branch, booking; public int points; public LocalDateTime date; }
    record Text(String s) {}
    record Slot(String time, boolean free, String date) {}

    public final Seed seed;
    public final List<String> outbox = Collections.synchronizedList(new ArrayList<>());
    public final Map<String, Customer> customers = new ConcurrentHashMap<>();
    public final Map<String, Booking> bookings = new ConcurrentHashMap<>();
    public final Map<String, Otp> otps = new ConcurrentHashMap<>();
    public final Map<String, String> deviceTokens = new ConcurrentHashMap<>();
    public final List<Notification> notifications = new CopyOnWriteArrayList<>();
    public final List<Points> ledger = new CopyOnWriteArrayList<>();
    final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    final ObjectMapper json = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .configure(JsonParser.Feature.ALLOW_COMMENTS, true);
    final Random random = new SecureRandom();
    final HttpServer server;
    final ExecutorService pool;
    final byte[] png = png();
    int seq = 1000;

    Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String text = new String(Backend.class.getResourceAsStream("/salonstub/seed.json").readAllBytes(), StandardCharsets.UTF_8);
        seed = json.readValue(text.replace("{base}", url()), Seed.class);
        for (Service s : seed.services) {
            Master m = find(seed.masters, x -> x.id.equals(s.master));
            s.name = m.name; s.gender = m.gender; s.description = m.description; s.duration = m.duration;
            if (s.images == null) s.images = List.of(url() + "img/" + s.id + "-1.png", url() + "img/" + s.id + "-2.png", url() + "img/" + s.id + "-3.png");
        }
        for (Offer o : seed.offers) o.end = LocalDate.now().plusDays(o.days);
        server.createContext(CTX, this);
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "salonstub"); t.setDaemon(true); return t; });
        server.setExecutor(pool);
        server.start();
    }

    public static Backend start(int port) {
        try {
            return new Backend(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() { return "http://127.0.0.1:" + server.getAddress().getPort() + CTX; }

    public void stop() { server.stop(0); pool.shutdownNow(); }

    public static void main(String[] args) throws InterruptedException {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in on " + b.url());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- transport

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String name = ex.getRequestURI().getPath().substring(CTX.length());
            byte[] in = ex.getRequestBody().readAllBytes();
            if (name.startsWith("img/")) {
                String file = name.substring(4);
                send(ex, 200, file.matches(".*\\.jpe?g") ? "image/jpeg" : "image/png", uploads.getOrDefault(file, png));
                return;
            }
            if (name.startsWith("video/")) {
                send(ex, 200, "video/mp4", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
                return;
            }
            String type = Objects.toString(ex.getRequestHeaders().getFirst("Content-Type"), "");
            Charset cs = type.contains("charset=") ? Charset.forName(type.substring(type.indexOf("charset=") + 8).split(";")[0].trim()) : StandardCharsets.UTF_8;
            String raw = new String(in, cs).trim();
            Object out;
            synchronized (this) {
                out = call(name, in, raw);
            }
            if (out == null) send(ex, 404, "text/plain", ("No endpoint " + name).getBytes(StandardCharsets.UTF_8));
            else if (out instanceof Text t) send(ex, 200, "text/plain;charset=UTF-8", t.s().getBytes(StandardCharsets.UTF_8));
            else send(ex, 200, "application/json;charset=UTF-8", json.writeValueAsBytes(out));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 200, "application/json;charset=UTF-8", json.writeValueAsBytes(fail("Server error: " + e)));
        }
    }

    static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(data);
        }
    }

    static byte[] png() {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) img.setRGB(x, y, 0xC2185B);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- endpoints

    Object call(String name, byte[] in, String raw) throws IOException {
        String[] p = raw.split(",", -1);
        switch (name) {
            // customer auth, session, devices
            case "validateadminusername":
                return user(raw) != null ? ok("Admin account") : fail("Not an admin account");
            case "validatecustomermobilenumber": {
                ValidateCustomerRequest r = read(in, ValidateCustomerRequest.class);
                String mobile = r.getMobilenumber();
                if (blank(mobile)) return fail("Please enter your mobile number");
                Customer c = customers.get(mobile);
                if (c == null) customers.put(mobile, c = newCustomer(mobile, seed.apps.get(r.getAppid())));
                sendOtp(mobile);
                WebServiceResponse w = ok("OTP sent to " + mobile);
                w.setExtravariable(c.gender == null ? "Ask Gender" : c.gender);
                w.setSenderId(seed.senderId);
                return w;
            }
            case "verifyotp": {
                OtpVerificationRequest r = read(in, OtpVerificationRequest.class);
                Otp o = r.getCustomermobilenumber() == null ? null : otps.get(r.getCustomermobilenumber());
                if (o == null || o.validated || r.getOtp() == null || o.otp != r.getOtp()) return fail("Invalid OTP");
                if (LocalDateTime.now().isAfter(o.expiry)) return fail("OTP expired");
                o.validated = true;
                return ok("Otp Verified");
            }
            case "resendotp":
                if (!customers.containsKey(p[0])) return fail("Mobile number not registered");
                sendOtp(p[0]);
                return ok("OTP resent to " + p[0]);
            case "savepassword": {
                SavePasswordRequest r = read(in, SavePasswordRequest.class);
                return setPassword(r.getCustomermobilenumber(), r.getPassword());
            }
            case "updatepasswordbymobileno": {
                PasswordUpdateReq r = read(in, PasswordUpdateReq.class);
                return setPassword(r.getCustomermobilenumber(), r.getPassword());
            }
            case "checkloginstatus": {
                LoginStatusRequest r = read(in, LoginStatusRequest.class);
                Customer c = r.getMobilenumber() == null ? null : customers.get(r.getMobilenumber());
                boolean on = "Customer".equals(r.getLoginusertype()) ? c != null : user(r.getMobilenumber()) != null;
                return on ? ok("Active") : fail("Account not active");
            }
            case "storedevicetoken": {
                DeviceTokenRequest r = read(in, DeviceTokenRequest.class);
                return storeToken(r.getMobilenumber(), r.getDevicetoken()) ? ok("Token stored") : fail("Mobile number and token needed");
            }
            case "registerdevicetoken": {
                DeviceTokenRequest r = read(in, DeviceTokenRequest.class);
                return new Text(storeToken(r.getMobilenumber(), r.getDevicetoken()) ? "Success" : "Failure");
            }
            case "tokenrefresh": {
                TokenRefresh r = read(in, TokenRefresh.class);
                return new Text(storeToken(r.getMobilenumber(), r.getDevicetoken()) ? "Success" : "Failure");
            }
            case "getappversions":
                return new Text(seed.appVersion);
            case "updatecustomergender": {
                UpdateGenderRequest r = read(in, UpdateGenderRequest.class);
                Customer c = r.getMobilenumber() == null ? null : customers.get(r.getMobilenumber());
                if (c == null || blank(r.getGender())) return fail("Customer or gender missing");
                c.gender = r.getGender();
                return ok("Gender updated");
            }
            // branches and services
            case "getfranchisedetailsbyunqid": {
                Branch b = branch(seed.apps.get(raw));
                return b == null ? new FranchiseResponse() : franchise(b);
            }
            case "getallcities":
                return seed.cities.stream().filter(c -> seed.branches.stream().anyMatch(b -> c.id.equals(b.city))).map(c -> {
                    CityResponse r = new CityResponse();
                    r.setCityid(c.id); r.setCityname(c.name); r.setStateid(c.stateid); r.setStatename(c.state);
                    return r;
                }).collect(Collectors.toList());
            case "getallfranchisesbycityid":
                return seed.branches.stream().filter(b -> b.city.equals(raw)).map(this::franchise).collect(Collectors.toList());
            case "getallservicesbyfranchiseid":
                return services(raw, null);
            case "getallmenservicesbyfranchiseid":
                return services(raw, "Men");
            case "getallwomenservicesbyfranchiseid":
                return services(raw, "Women");
            case "getallcalenderdatabyserviceid":
                return calendar(read(in, CalenderDataRequest.class));
            case "getallslotsbydateserviceid": {
                SlotRequest r = read(in, SlotRequest.class);
                return slots(r).stream().map(t -> {
                    SlotResponse s = new SlotResponse();
                    s.setTime(t.time()); s.setEnable(t.free()); s.setServiceid(r.getServiceid()); s.setDate(t.date());
                    return s;
                }).collect(Collectors.toList());
            }
            case "getdatewiseslots":
                return slots(read(in, SlotRequest.class)).stream().map(t -> {
                    DateWiseSlotsResponse s = new DateWiseSlotsResponse();
                    s.setTime(t.time()); s.setEnable(t.free()); s.setDate(t.date());
                    return s;
                }).collect(Collectors.toList());
            // customer bookings, offers, points, feedback
            case "bookservices":
                return book(read(in, BookingRequest.class));
            case "getallcustomertransactionbymobilenumber":
                touch(p[0], p.length > 1 ? p[1] : "");
                return sorted(b -> b.mobile.equals(p[0]) && at(b.branch, p.length > 1 ? p[1] : "")).stream().map(this::transaction).collect(Collectors.toList());
            case "cancelbooking": {
                CancelBookingRequest r = read(in, CancelBookingRequest.class);
                Booking b = find(bookings.values(), x -> x.number.equals(r.getBookingnumber()));
                if (b == null || !open(b)) return fail("This booking cannot be cancelled");
                b.status = CANCELLED;
                b.reason = blank(r.getRemark()) ? "No Reason" : r.getRemark();
                pushAdmins(b, "Booking cancelled", "Booking " + b.number + " was cancelled by the customer");
                return ok("Booking is cancelled");
            }
            case "getalloffersbyfranchiseid":
                return seed.offers.stream().filter(o -> at(o.branch, raw) && !o.end.isBefore(LocalDate.now())).map(o ->
                        new OffersResponse(o.id, o.branch, branch(o.branch).name, o.title, o.image, o.brief, o.details, DAY.format(o.end), "", "", "")).collect(Collectors.toList());
            case "applyoffer": {
                ApplyOfferRequest r = read(in, ApplyOfferRequest.class);
                Booking b = r.getBookingid() == null ? null : bookings.get(r.getBookingid());
                Offer o = b == null ? null : offer(r.getOfferid(), b.branch);
                if (b == null || !open(b) || o == null) return fail("Offer cannot be applied");
                b.offer = o.id;
                b.offerPrice = discounted(service(b.service), o);
                return ok("Offer applied");
            }
            case "refercodeinsert": {
                ReferAndEarnRequest r = read(in, ReferAndEarnRequest.class);
                Customer c = r.getCustomerNo() == null ? null : customers.get(r.getCustomerNo());
                Customer from = find(customers.values(), x -> x.referralCode.equalsIgnoreCase(Objects.toString(r.getReferingCustomerCode(), "").trim()));
                if (c == null || from == null || from == c || c.referredBy != null || !seed.apps.containsKey(r.getAppid())) return fail("Invalid referral code");
                c.referredBy = from.mobile;
                earn(from, null, null, seed.referralPoints);
                earn(c, null, null, seed.referralPoints);
                return ok("Referral code applied");
            }
            case "refercode": {
                Customer c = customers.get(p[0]);
                touch(p[0], p.length > 1 ? p[1] : "");
                return c == null ? new Customers() : customer(c);
            }
            case "getpointstransactionrecord": {
                PointsTransactionsRequest r = read(in, PointsTransactionsRequest.class);
                touch(r.getMobilenumber(), r.getFranchiseId());
                List<TransactionHistory> out = new ArrayList<>();
                for (Points x : ledger) {
                    if (!x.mobile.equals(r.getMobilenumber()) || x.branch != null && !at(x.branch, r.getFranchiseId())) continue;
                    Bookings bk = null;
                    Booking b = x.booking == null ? null : bookings.get(x.booking);
                    if (b != null) {
                        Customers cu = new Customers();
                        cu.setMobilenumber(b.mobile);
                        Services sv = new Services();
                        sv.setServicename(service(b.service).name);
                        FranchiseServices fs = new FranchiseServices();
                        fs.setId(b.service);
                        fs.setServicesid(sv);
                        bk = new Bookings();
                        bk.setId(b.id);
                        bk.setBookingno(b.number);
                        bk.setCustomerid(cu);
                        bk.setFsObj(fs);
                    }
                    out.add(0, new TransactionHistory(x.id, date(x.date), x.points, bk));
                }
                return out;
            }
            case "submitfeedback": {
                FeedBackRequest r = read(in, FeedBackRequest.class);
                Booking b = r.getBookingid() == null ? null : bookings.get(r.getBookingid());
                if (b == null || !COMPLETED.equals(b.status) || b.rating != null) return fail("Already reviewed");
                b.rating = Math.max(0, Math.min(5, r.getRating()));
                b.comment = Objects.toString(r.getDescription(), "");
                return ok("Reviewed successfully");
            }
            case "getallcustomerfeedbacksbyfranchiseid": {
                List<Booking> rev = reviews(raw);
                int users = (int) rev.stream().map(b -> b.mobile).distinct().count();
                List<CustomerFeedbacksResponse> out = new ArrayList<>();
                for (int s = 5; s >= 1; s--) {
                    int star = s;
                    out.add(new CustomerFeedbacksResponse(users, rev.size(), "" + s, (int) rev.stream().filter(b -> b.rating == star).count()));
                }
                return out;
            }
            case "getcustomerreviewstoadmin":
                return reviews(raw).stream().map(b -> new CustomerReviewsResponse(b.mobile, b.number, service(b.service).name, b.comment, b.rating)).collect(Collectors.toList());
            // gallery, ads, notifications
            case "getallgalleryimagesbyfranchiseid":
                return seed.gallery.stream().filter(g -> at(g.branch, raw)).map(g -> {
                    GalleryResponse r = new GalleryResponse();
                    r.setImage(g.url); r.setTitle(g.title);
                    return r;
                }).collect(Collectors.toList());
            case "addfranchisegalleryimages": {
                GalleryImageRequest r = read(in, GalleryImageRequest.class);
                if (branch(r.getFranchiseId()) == null || blank(r.getGalleryImage())) return fail("Branch and image needed");
                byte[] data;
                try {
                    data = Base64.getMimeDecoder().decode(r.getGalleryImage());
                } catch (IllegalArgumentException e) {
                    return fail("Image is not valid");
                }
                Picture g = new Picture();
                g.id = "g" + (++seq);
                g.branch = r.getFranchiseId();
                g.title = Objects.toString(r.getTitle(), "");
                String file = g.id + "." + (blank(r.getImageextension()) ? "png" : r.getImageextension().replace(".", ""));
                uploads.put(file, data);
                g.url = url() + "img/" + file;
                seed.gallery.add(g);
                return ok("Image added");
            }
            case "deletefranchisegalleryimages":
                return seed.gallery.removeIf(g -> raw.equals(g.url)) ? ok("Image deleted") : fail("Image not found");
            case "getalladvideobyfranchiseid":
                return seed.videos.stream().filter(v -> at(v.branch, raw)).map(v -> {
                    AdVideo a = new AdVideo();
                    a.setId(v.id); a.setVideo(v.url);
                    return a;
                }).collect(Collectors.toList());
            case "getallsliderimagesbyfranchiseid":
                return seed.sliders.stream().filter(v -> at(v.branch, raw)).map(v -> {
                    AdSlider a = new AdSlider();
                    a.setId(v.id); a.setImage(v.url);
                    return a;
                }).collect(Collectors.toList());
            case "getallmanualnotificationbycustomermobilenumber": {
                touch(p[0], p.length > 1 ? p[1] : "");
                List<ManualNotificationResponse> out = new ArrayList<>();
                for (Notification n : notifications) {
                    if (!n.mobile.equals(p[0]) || !"All".equals(n.branch) && !at(n.branch, p.length > 1 ? p[1] : "")) continue;
                    ManualNotificationResponse r = new ManualNotificationResponse();
                    r.setNotificationid(n.id); r.setTitle(n.title); r.setDescription(n.description); r.setDate(STAMP.format(n.date));
                    out.add(0, r);
                }
                return out;
            }
            case "deletemanualnotificationbyid":
                return new Text(notifications.removeIf(n -> n.id.equals(raw)) ? "Success" : "Failure");
            case "sendmanualnotification":
                return sendNotification(read(in, ManualNotificationRequest.class));
            // admin
            case "adminlogin": {
                AdminLoginRequest r = read(in, AdminLoginRequest.class);
                User u = user(r.getUsername());
                if (u == null || !u.password.equals(r.getPassword())) return new AdminLoginResponse();
                storeToken(u.mobile, r.getDevicetoken());
                boolean fa = "Franchise Admin".equals(u.type);
                return new AdminLoginResponse(fa ? u.branch : u.id, fa ? branch(u.branch).name : u.name, u.mobile, u.email, u.type);
            }
            case "getallbookingsbyfranchiseid":
                return sorted(b -> at(b.branch, raw)).stream().map(this::adminBooking).collect(Collectors.toList());
            case "updatebookingstatusbyconfirmed": {
                Booking b = bookings.get(raw);
                if (b == null || !PENDING.equals(b.status)) return fail("Booking is not pending");
                b.status = CONFIRMED;
                push(b.mobile, "Booking confirmed", "Your booking " + b.number + " is confirmed", "transaction");
                return ok("Booking confirmed");
            }
            case "updatebookingstatusbyrejected": {
                int cut = raw.indexOf("@#");
                Booking b = bookings.get(cut < 0 ? raw : raw.substring(0, cut));
                if (b == null || !open(b)) return fail("This booking cannot be rejected");
                b.status = REJECTED;
                b.reason = cut < 0 ? "" : raw.substring(cut + 2);
                push(b.mobile, "Booking rejected", "Your booking " + b.number + " was rejected: " + b.reason, "transaction");
                return ok("Booking rejected");
            }
            case "updatebookingstatusbycompleted": {
                Booking b = bookings.get(p[0]);
                if (b == null || !open(b)) return fail("This booking cannot be served");
                Styler s = styler(p.length > 1 ? p[1] : "", b.branch);
                if (s == null) return fail("Please select a styler");
                complete(b, s);
                return ok("Booking completed");
            }
            case "bookingcount":
                return new BookingCountResponse(count(raw, PENDING), count(raw, CONFIRMED), count(raw, CANCELLED));
            case "getreportbyfranchiseid":
                return report(read(in, RevenueReportRequest.class));
            case "getallcustomerbyfranchiseid":
                return customers.values().stream().filter(c -> "All".equals(raw) || c.branches.contains(raw))
                        .sorted(Comparator.comparing(c -> c.id)).map(this::customer).collect(Collectors.toList());
            case "getallstylersbyfranchiseid":
                return seed.stylers.stream().filter(s -> at(s.branch, raw)).map(s ->
                        new StylerResponse(s.name, s.mobile, s.address, s.branch, branch(s.branch).name, s.image, "", "", "")).collect(Collectors.toList());
            case "getpointstoredeem": {
                Customer c = customers.get(p[0]);
                return new Text("" + (c == null ? 0 : c.points));
            }
            case "getpriceafterredeempoints": {
                Booking b = bookings.get(p.length > 1 ? p[1] : "");
                double before = b == null ? 0 : amount(b), by = round(number(p[0]) / seed.pointsPerRupee);
                return new RedeemPointResponse(before, by, round(Math.max(0, before - by)));
            }
            case "redeempoints": {
                Booking b = bookings.get(p.length > 1 ? p[1] : "");
                int points = (int) number(p[0]);
                Customer c = b == null ? null : customers.get(b.mobile);
                Styler s = b == null ? null : styler(p.length > 2 ? p[2] : "", b.branch);
                if (c == null || !open(b) || s == null || points <= 0 || points > c.points) return fail("Points cannot be redeemed");
                earn(c, b, b.branch, -points);
                b.paid = round(Math.max(0, amount(b) - (double) points / seed.pointsPerRupee));
                complete(b, s);
                return ok("Points redeemed");
            }
            case "getallservicesbygender": {
                FranchiseServiceReq r = read(in, FranchiseServiceReq.class);
                Branch b = branch(r.getFranchiseid());
                List<Services> list = seed.masters.stream().filter(m -> gender(m.gender, r.getGender()))
                        .filter(m -> b == null || seed.services.stream().noneMatch(s -> s.branch.equals(b.id) && s.master.equals(m.id)))
                        .map(m -> { Services s = new Services(); s.setId(m.id); s.setServicename(m.name); return s; }).collect(Collectors.toList());
                return new FranchiseServiceResponse(b != null && b.loyalty, list, b == null ? null : franchiseObj(b));
            }
            case "addfranchiseservices":
                return addService(read(in, FranchiseServices.class));
            case "getisloyaltypointenable": {
                Branch b = branch(raw);
                return b != null && b.loyalty;
            }
            case "updatefranchiseservices": {
                UpdateFranchiseServiceReq r = read(in, UpdateFranchiseServiceReq.class);
                Service s = service(r.getFranchiseServiceId());
                if (s == null || !at(s.branch, r.getFranchiseId())) return fail("Service not found");
                if (r.getActualprice() != null) s.price = r.getActualprice();
                if (r.getActualofferprice() != null) s.offerprice = r.getActualofferprice();
                if (r.getLoyaltypoints() != null) s.points = r.getLoyaltypoints();
                return ok("Service updated");
            }
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- work

    <T> T read(byte[] in, Class<T> type) throws IOException {
        return json.readValue(in, type);
    }

    static WebServiceResponse ok(String message) {
        WebServiceResponse w = new WebServiceResponse();
        w.setStatus("Success");
        w.setMessage(message);
        return w;
    }

    static WebServiceResponse fail(String message) {
        WebServiceResponse w = new WebServiceResponse();
        w.setStatus("Failure");
        w.setMessage(message);
        return w;
    }

    static boolean blank(String s) { return s == null || s.trim().isEmpty(); }

    static <T> T find(java.util.Collection<T> list, java.util.function.Predicate<T> test) {
        return list.stream().filter(test).findFirst().orElse(null);
    }

    static double round(double d) { return Math.round(d * 100) / 100.0; }

    static double number(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static Date date(LocalDateTime t) { return Date.from(t.atZone(ZoneId.systemDefault()).toInstant()); }

    static String num(double d) { return d == Math.rint(d) ? "" + (long) d : "" + d; }

    boolean at(String branch, String franchiseid) { return "All".equals(franchiseid) || Objects.equals(branch, franchiseid); }

    static boolean gender(String of, String wanted) { return wanted == null || of.equals(wanted) || "Both".equals(of); }

    Branch branch(String id) { return id == null ? null : find(seed.branches, b -> b.id.equals(id)); }

    Service service(String id) { return id == null ? null : find(seed.services, s -> s.id.equals(id)); }

    User user(String mobile) { return mobile == null ? null : find(seed.users, u -> u.mobile.equals(mobile)); }

    Styler styler(String mobile, String branch) { return find(seed.stylers, s -> s.mobile.equals(mobile) && s.branch.equals(branch)); }

    Offer offer(String id, String branch) {
        return find(seed.offers, o -> o.id.equals(id) && o.branch.equals(branch) && !o.end.isBefore(LocalDate.now()));
    }

    static boolean open(Booking b) { return PENDING.equals(b.status) || CONFIRMED.equals(b.status); }

    static double amount(Booking b) { return b.offerPrice > 0 ? b.offerPrice : b.price; }

    static double discounted(Service s, Offer o) {
        double base = s.offerprice > 0 ? s.offerprice : s.price;
        return o == null ? s.offerprice : round(base * (100 - o.percent) / 100);
    }

    void log(String line) {
        outbox.add(line);
        System.out.println(line);
    }

    Customer newCustomer(String mobile, String branch) {
        Customer c = new Customer();
        c.id = "cu" + (++seq);
        c.mobile = mobile;
        do {
            c.referralCode = "REF" + Integer.toString(36 * 36 * 36 + random.nextInt(35 * 36 * 36 * 36), 36).toUpperCase(Locale.ROOT);
        } while (find(customers.values(), x -> x.referralCode.equals(c.referralCode)) != null);
        if (branch(branch) != null) c.branches.add(branch);
        return c;
    }

    void touch(String mobile, String franchiseid) {
        Customer c = mobile == null ? null : customers.get(mobile);
        if (c != null && branch(franchiseid) != null) c.branches.add(franchiseid);
    }

    void sendOtp(String mobile) {
        Otp o = new Otp();
        do o.otp = 1000 + random.nextInt(9000); while (otps.containsKey(mobile) && otps.get(mobile).otp == o.otp);
        o.expiry = LocalDateTime.now().plusMinutes(seed.otpMinutes);
        otps.put(mobile, o);
        log("SMS to " + mobile + " from " + seed.senderId + ": Your salon login OTP is " + o.otp);
    }

    WebServiceResponse setPassword(String mobile, String password) {
        User u = user(mobile);
        Customer c = mobile == null ? null : customers.get(mobile);
        if (password == null || u == null && c == null) return fail("Account not found");
        if (u != null) u.password = password;
        else c.password = password;
        return ok("Password saved successfully");
    }

    boolean storeToken(String mobile, String token) {
        if (blank(mobile) || blank(token)) return false;
        deviceTokens.put(mobile, token);
        return true;
    }

    void push(String mobile, String title, String message, String ntype) {
        String token = deviceTokens.get(mobile);
        if (token != null) log("PUSH to " + mobile + " [" + token + "]: title=" + title + ", message=" + message + ", ntype=" + ntype);
    }

    void pushAdmins(Booking b, String title, String message) {
        for (User u : seed.users)
            if ("Admin".equals(u.type) || b.branch.equals(u.branch)) push(u.mobile, title, message, "transaction");
    }

    void earn(Customer c, Booking b, String branch, int points) {
        c.points += points;
        Points x = new Points();
        x.id = "pt" + (++seq);
        x.mobile = c.mobile;
        x.branch = branch;
        x.booking = b == null ? null : b.id;
        x.points = points;
        x.date = LocalDateTime.now();
        ledger.add(x);
    }

    void complete(Booking b, Styler s) {
        b.status = COMPLETED;
        b.styler = s.id;
        b.completedOn = LocalDateTime.now();
        Service sv = service(b.service);
        Customer c = customers.get(b.mobile);
        if (c != null && branch(b.branch).loyalty && sv.points > 0) earn(c, b, b.branch, sv.points);
        push(b.mobile, "Booking completed", "Thank you for visiting, booking " + b.number, "transaction");
    }

    int count(String franchiseid, String status) {
        return (int) bookings.values().stream().filter(b -> at(b.branch, franchiseid) && status.equals(b.status)).count();
    }

    List<Booking> sorted(java.util.function.Predicate<Booking> test) {
        return bookings.values().stream().filter(test).sorted(Comparator.comparing((Booking b) -> Integer.parseInt(b.number.substring(2))).reversed()).collect(Collectors.toList());
    }

    List<Booking> reviews(String franchiseid) {
        return sorted(b -> b.rating != null && at(b.branch, franchiseid));
    }

    List<ServiceResponse> services(String franchiseid, String gender) {
        return seed.services.stream().filter(s -> at(s.branch, franchiseid) && gender(s.gender, gender)).map(s -> {
            ServiceResponse r = new ServiceResponse();
            r.setServiceid(s.id); r.setServicename(s.name); r.setDescription(s.description); r.setDuration(s.duration);
            r.setGender(s.gender); r.setFranchisename(branch(s.branch).name);
            r.setImageone(s.images.get(0)); r.setImagetwo(s.images.get(1)); r.setImagethree(s.images.get(2));
            r.setActualprice(s.price); r.setActualofferprice(s.offerprice);
            return r;
        }).collect(Collectors.toList());
    }

    static LocalDate day(String s) {
        if (s == null) return null;
        for (String pattern : List.of("dd-MMM-yyyy", "dd-MM-yyyy"))
            for (Locale l : List.of(Locale.ENGLISH, Locale.getDefault())) {
                try {
                    return LocalDate.parse(s.trim(), new DateTimeFormatterBuilder().parseCaseInsensitive().appendPattern(pattern).toFormatter(l));
                } catch (RuntimeException ignored) {
                }
            }
        return null;
    }

    static LocalTime time(String s) {
        try {
            return LocalTime.parse(s.trim().toUpperCase(Locale.ROOT), DateTimeFormatter.ofPattern("h:mm a", Locale.ENGLISH));
        } catch (RuntimeException e) {
            return null;
        }
    }

    boolean weekOff(Branch b, LocalDate d) {
        return b.weekoff != null && b.weekoff.regionMatches(true, 0, d.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH), 0, 3);
    }

    List<Slot> slots(Service s, LocalDate d) {
        List<Slot> out = new ArrayList<>();
        if (s == null || d == null) return out;
        Branch b = branch(s.branch);
        LocalTime close = LocalTime.parse(b.close);
        for (LocalTime t = LocalTime.parse(b.open), end = t.plusMinutes(seed.slotMinutes); !end.isAfter(close) && end.isAfter(t); t = end, end = t.plusMinutes(seed.slotMinutes)) {
            LocalTime slot = t;
            long taken = bookings.values().stream().filter(x -> x.service.equals(s.id) && d.equals(x.date) && slot.equals(x.time)
                    && !CANCELLED.equals(x.status) && !REJECTED.equals(x.status)).count();
            out.add(new Slot(TIME.format(slot), !weekOff(b, d) && LocalDateTime.of(d, slot).isAfter(LocalDateTime.now()) && taken < s.slots, DAY.format(d)));
        }
        return out;
    }

    List<Slot> slots(SlotRequest r) {
        return slots(service(r.getServiceid()), day(r.getDate()));
    }

    List<CalenderDataResponse> calendar(CalenderDataRequest r) {
        List<CalenderDataResponse> out = new ArrayList<>();
        Service s = service(r.getServiceid());
        LocalDate d = day(r.getDate());
        if (s == null) return out;
        LocalDate first = (d == null ? LocalDate.now() : d).withDayOfMonth(1);
        for (LocalDate x = first; x.getMonth() == first.getMonth(); x = x.plusDays(1)) {
            CalenderDataResponse c = new CalenderDataResponse();
            c.setDay("" + x.getDayOfMonth());
            c.setDate(DAY.format(x));
            c.setServiceid(s.id);
            c.setEnable(slots(s, x).stream().anyMatch(Slot::free));
            c.setMonthandyear(MONTH.format(first));
            c.setStartingfrom(first.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.ENGLISH));
            out.add(c);
        }
        return out;
    }

    WebServiceResponse book(BookingRequest r) {
        Customer c = r.getCustomermbno() == null ? null : customers.get(r.getCustomermbno());
        Service s = service(r.getServicesid());
        LocalDate d = day(r.getDate());
        LocalTime t = r.getSlottime() == null ? null : time(r.getSlottime());
        if (c == null) return fail("Please login again");
        if (s == null) return fail("Service not available");
        if (d == null || t == null || slots(s, d).stream().noneMatch(x -> x.free() && x.time().equals(TIME.format(t))))
            return fail("Slot not available");
        Offer o = null;
        if (!blank(r.getOfferid()) && (o = offer(r.getOfferid(), s.branch)) == null) return fail("Offer not valid");
        Booking b = new Booking();
        b.id = "bk" + (++seq);
        b.number = "BK" + seq;
        b.mobile = c.mobile;
        b.branch = s.branch;
        b.service = s.id;
        b.date = d;
        b.time = t;
        b.createdOn = LocalDateTime.now();
        b.price = s.price;
        b.offer = o == null ? null : o.id;
        b.offerPrice = discounted(s, o);
        bookings.put(b.id, b);
        c.branches.add(s.branch);
        pushAdmins(b, "New booking", "Booking " + b.number + " for " + s.name + " on " + DAY.format(d) + " " + TIME.format(t));
        return ok("Booking placed, number " + b.number);
    }

    CustomerTransactionResponse transaction(Booking b) {
        Service s = service(b.service);
        Styler st = b.styler == null ? null : find(seed.stylers, x -> x.id.equals(b.styler));
        Offer o = b.offer == null ? null : find(seed.offers, x -> x.id.equals(b.offer));
        CustomerTransactionResponse r = new CustomerTransactionResponse();
        r.setBookingid(b.id); r.setBookingnumber(b.number); r.setCustomerid(customers.containsKey(b.mobile) ? customers.get(b.mobile).id : ""); r.setCustomername("");
        r.setCustomermbno(b.mobile); r.setServicesid(s.id); r.setServicesname(s.name);
        r.setStylerid(st == null ? "" : st.id); r.setStylername(st == null ? "" : st.name);
        r.setBookingtype("Online"); r.setStatusid("st" + STATUSES.indexOf(b.status)); r.setStatusname(b.status);
        r.setIsapplied("" + (o != null)); r.setFeedbackstatus("" + (b.rating != null));
        r.setCreatedon(STAMP.format(b.createdOn)); r.setCompletedon(b.completedOn == null ? "" : STAMP.format(b.completedOn));
        r.setSlottime(DAY.format(b.date) + " " + TIME.format(b.time));
        r.setOfferid(o == null ? "" : o.id); r.setOffertitle(o == null ? "" : o.title);
        r.setOfferimage(o == null ? "" : o.image); r.setOfferdescription(o == null ? "" : o.brief);
        r.setReason(b.reason); r.setAmount(num(amount(b))); r.setOfferAmount(num(b.offerPrice));
        r.setActualprice(b.price); r.setActualofferprice(b.offerPrice); r.setPaidAmount(b.paid);
        return r;
    }

    BookingResponse adminBooking(Booking b) {
        Service s = service(b.service);
        Customer c = customers.get(b.mobile);
        Styler st = b.styler == null ? null : find(seed.stylers, x -> x.id.equals(b.styler));
        BookingResponse r = new BookingResponse();
        r.setBookingid(b.id); r.setBookingnumber(b.number); r.setBookingno(b.number); r.setServiceid(s.id);
        r.setServicename(s.name); r.setServicesname(s.name);
        r.setStylerid(st == null ? "" : st.id); r.setStylername(st == null ? "" : st.name);
        r.setSlotdateandtime(DAY.format(b.date) + " " + TIME.format(b.time)); r.setSlottime(TIME.format(b.time));
        r.setStringbookingdates(DAY.format(b.date));
        r.setCustomermbno(b.mobile); r.setCustomermobilenumber(b.mobile); r.setCustomergender(c == null || c.gender == null ? "" : c.gender);
        r.setBookingtype("Online"); r.setAmount(num(amount(b))); r.setOfferAmount(num(b.offerPrice));
        r.setStatusid("st" + STATUSES.indexOf(b.status)); r.setStatus(b.status); r.setStatusname(b.status);
        r.setCompletedon(b.completedOn == null ? "" : STAMP.format(b.completedOn)); r.setReason(b.reason); r.setRemarks(b.reason);
        r.setCreatedon(STAMP.format(b.createdOn)); r.setActualamount(b.price);
        r.setActualofferamount(b.offerPrice > 0 ? b.offerPrice : null); r.setPaidAmount(b.paid == null ? "" : num(b.paid));
        return r;
    }

    Customers customer(Customer c) {
        Customers r = new Customers();
        r.setId(c.id); r.setMobilenumber(c.mobile); r.setGender(c.gender == null ? "" : c.gender);
        r.setImage(url() + "img/customer.png"); r.setPoints(c.points); r.setReferalcode(c.referralCode);
        r.setPpr((double) seed.pointsPerRupee);
        return r;
    }

    FranchiseResponse franchise(Branch b) {
        return new FranchiseResponse(b.id, b.name, b.image, b.mobile, TIME.format(LocalTime.parse(b.open)) + " - " + TIME.format(LocalTime.parse(b.close)),
                b.phone, b.city, b.address, b.lat, b.lng, b.facebook, "", "", "");
    }

    Franchise franchiseObj(Branch b) {
        Franchise f = new Franchise();
        com.brileria.pojos.City city = new com.brileria.pojos.City();
        city.setId(b.city);
        f.setId(b.id); f.setFranchisename(b.name); f.setFranchiseimage(b.image); f.setMobilenumber(b.mobile);
        f.setFranchisestarttime(date(LocalDate.now().atTime(LocalTime.parse(b.open))));
        f.setFranchiseendtime(date(LocalDate.now().atTime(LocalTime.parse(b.close))));
        f.setLandline(b.phone); f.setWeekoffday(b.weekoff); f.setWeekOff(b.weekoff); f.setCityid(city); f.setAddress(b.address);
        f.setLat(b.lat); f.setLongtude(b.lng); f.setHour(seed.slotMinutes / 60); f.setIsLoyaltyPointServiceEnable(b.loyalty);
        return f;
    }

    WebServiceResponse addService(FranchiseServices r) {
        Branch b = r.getFranchiseid() == null ? null : branch(r.getFranchiseid().getId());
        Master m = r.getServicesid() == null ? null : find(seed.masters, x -> x.id.equals(r.getServicesid().getId()));
        if (b == null || m == null) return fail("Please select a service");
        if (r.getActualprice() == null || r.getActualprice() <= 0) return fail("Please enter the price");
        if (seed.services.stream().anyMatch(s -> s.branch.equals(b.id) && s.master.equals(m.id))) return fail("Service already added");
        Service s = new Service();
        s.id = "fs" + (++seq);
        s.branch = b.id; s.master = m.id; s.name = m.name; s.gender = m.gender; s.description = m.description; s.duration = m.duration;
        s.price = r.getActualprice();
        s.offerprice = r.getActualofferprice() == null ? 0 : r.getActualofferprice();
        s.points = r.isIsloyaltypoints() && r.getLoyaltypoints() != null ? r.getLoyaltypoints() : 0;
        s.slots = r.getNoofslots() == null ? 1 : r.getNoofslots();
        s.images = List.of(url() + "img/" + s.id + "-1.png", url() + "img/" + s.id + "-2.png", url() + "img/" + s.id + "-3.png");
        seed.services.add(s);
        return ok("Service added successfully");
    }

    WebServiceResponse sendNotification(ManualNotificationRequest r) {
        if (blank(r.getTitle()) || blank(r.getFranchiseid())) return fail("Title and branch needed");
        String g = r.getGender();
        boolean everyone = blank(g) || g.equalsIgnoreCase("Both") || g.equalsIgnoreCase("All");
        int sent = 0;
        for (Customer c : customers.values()) {
            if (!("All".equals(r.getFranchiseid()) || c.branches.contains(r.getFranchiseid())) || !everyone && !g.equals(c.gender)) continue;
            Notification n = new Notification();
            n.id = "n" + (++seq);
            n.mobile = c.mobile;
            n.branch = r.getFranchiseid();
            n.title = r.getTitle();
            n.description = Objects.toString(r.getDescription(), "");
            n.date = LocalDateTime.now();
            notifications.add(n);
            push(c.mobile, n.title, n.description, "notification");
            sent++;
        }
        return ok("Notification sent to " + sent + " customers");
    }

    List<RevenueReport> report(RevenueReportRequest r) {
        List<RevenueReport> out = new ArrayList<>();
        LocalDate from = day(r.getFromdate()), to = day(r.getTodate());
        if (from == null || to == null) return out;
        for (String status : STATUSES) {
            List<Booking> list = bookings.values().stream().filter(b -> at(b.branch, r.getFranchiseid()) && status.equals(b.status)
                    && !b.date.isBefore(from) && !b.date.isAfter(to)).collect(Collectors.toList());
            if (list.isEmpty()) continue;
            double sum = list.stream().mapToDouble(b -> b.paid != null ? b.paid : amount(b)).sum();
            out.add(new RevenueReport(status, "" + list.stream().map(b -> b.mobile).distinct().count(), "" + list.size(), num(round(sum))));
        }
        return out;
    }
}
