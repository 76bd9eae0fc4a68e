/* Part of the stand-in for the app's backend (see StubServer.java). */
package com.alvivik.safeness.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import org.apache.poi.hwpf.extractor.WordExtractor;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Safety education: subjects with the user's last exam, study overview, study files (videos, PDF,
 * Word and picture documents served from the file store), study records with their one-time
 * reward credited to the wallet, exam papers graded against the stored answers (a first pass
 * earns the exam's reward), and the document-to-HTML conversion (.docx, and .doc with POI) that
 * BrowserLogic calls ("onlinefile"), whose pages are served under "onlinefile/view".
 */
class EduEndpoints {

    static void register(StubServer s) {
        s.seed("edu.json");
        // Bytes of the study files by the URL they are served at (the converter reads them).
        Map<String, byte[]> stored = new HashMap<>();
        // Converted HTML pages by id.
        List<String> pages = new ArrayList<>();

        s.onUser("edu/getAllSubject", (r, user) -> {
            JsonArray topics = new JsonArray();
            for (JsonElement e : s.list("eduSubjects")) {
                JsonObject topic = e.getAsJsonObject().deepCopy();
                JsonObject last = null;
                for (JsonElement x : s.list("eduExamResults")) {
                    JsonObject result = x.getAsJsonObject();
                    if (same(result, "userId", user.get("userId")) && same(result, "subject", topic.get("subject"))) {
                        last = result;
                    }
                }
                topic.addProperty("score", last == null ? 0 : last.get("score").getAsInt());
                topic.add("createTime", last == null ? JsonNull.INSTANCE : last.get("createTime"));
                topics.add(topic);
            }
            return s.ok(topics);
        });

        s.onUser("edu/getEduInfo", (r, user) -> {
            String subject = r.get("subject");
            if (s.find("eduSubjects", "subject", subject) == null) {
                return s.fail("专项不存在");
            }
            int documents = 0;
            int videoTime = 0;
            for (JsonElement e : s.list("eduFiles")) {
                JsonObject file = e.getAsJsonObject();
                if (file.get("subject").getAsString().equals(subject)) {
                    if ("document".equals(file.get("eduType").getAsString())) {
                        documents++;
                    } else {
                        videoTime += file.get("videoTime").getAsInt();
                    }
                }
            }
            int studies = 0;
            String lastDate = null;
            for (JsonElement e : s.list("eduLogs")) {
                JsonObject log = e.getAsJsonObject();
                if (same(log, "userId", user.get("userId")) && log.get("subject").getAsString().equals(subject)) {
                    studies++;
                    lastDate = log.get("createTime").getAsString().substring(0, 10);
                }
            }
            JsonObject info = new JsonObject();
            info.addProperty("statyCount", studies);
            info.addProperty("documentCount", documents);
            info.addProperty("videoTotalTime", videoTime);
            info.addProperty("lastStatyDate", lastDate);
            return s.ok(info);
        });

        s.onUser("edu/getEduFile", (r, user) -> {
            JsonArray files = new JsonArray();
            for (JsonElement e : s.list("eduFiles")) {
                JsonObject file = e.getAsJsonObject();
                if (file.get("subject").getAsString().equals(r.get("subject"))
                        && file.get("eduType").getAsString().equals(r.get("eduFileType"))) {
                    JsonObject item = new JsonObject();
                    for (String key : new String[]{"id", "subject", "eduType", "content", "videoTime", "createTime"}) {
                        if (file.has(key)) {
                            item.add(key, file.get(key));
                        }
                    }
                    item.addProperty("fileUrl", fileUrl(s, file, stored));
                    item.addProperty("studied", studyLog(s, user, file.get("id").getAsInt()) != null);
                    files.add(item);
                }
            }
            return s.ok(files);
        });

        s.onUser("edu/saveEduLog", (r, user) -> {
            JsonObject file = s.find("eduFiles", "id", r.get("eduFileId"));
            if (file == null) {
                return s.fail("学习资料不存在");
            }
            if (studyLog(s, user, file.get("id").getAsInt()) != null) {
                return s.ok(null);
            }
            JsonObject log = new JsonObject();
            log.add("userId", user.get("userId"));
            log.add("eduFileId", file.get("id"));
            log.add("subject", file.get("subject"));
            log.addProperty("createTime", StubServer.now());
            s.list("eduLogs").add(log);
            credit(s, user, 1, file.get("reward").getAsInt());
            JsonObject packet = new JsonObject();
            packet.add("reward", file.get("reward"));
            return s.ok(packet);
        });

        s.onUser("edu/getEduExam", (r, user) -> {
            if (s.find("eduSubjects", "subject", r.get("subject")) == null) {
                return s.fail("专项不存在");
            }
            JsonObject exam = s.find("eduExams", "subject", r.get("subject"));
            JsonObject paper = new JsonObject();
            JsonArray questions = new JsonArray();
            if (exam != null) {
                paper.add("id", exam.get("id"));
                for (JsonElement e : exam.getAsJsonArray("questions")) {
                    JsonObject question = e.getAsJsonObject().deepCopy();
                    question.remove("answer");
                    questions.add(question);
                }
            }
            paper.add("questions", questions);
            return s.ok(paper);
        });

        s.onUser("edu/saveEduExamResult", (r, user) -> {
            JsonObject exam = s.find("eduExams", "id", r.get("examId"));
            if (exam == null) {
                return s.fail("试卷不存在");
            }
            JsonArray details = r.body.has("details") && r.body.get("details").isJsonArray()
                    ? r.body.getAsJsonArray("details") : new JsonArray();
            JsonArray questions = exam.getAsJsonArray("questions");
            int right = 0;
            for (JsonElement q : questions) {
                JsonObject question = q.getAsJsonObject();
                for (JsonElement d : details) {
                    JsonObject detail = d.getAsJsonObject();
                    if (same(detail, "eduQueContentId", question.get("id"))
                            && same(detail, "eduQueOptionId", question.get("answer"))) {
                        right++;
                    }
                }
            }
            int score = Math.round(right * 100f / questions.size());
            boolean passedBefore = false;
            for (JsonElement x : s.list("eduExamResults")) {
                JsonObject earlier = x.getAsJsonObject();
                passedBefore |= same(earlier, "userId", user.get("userId")) && same(earlier, "examId", exam.get("id"))
                        && earlier.get("score").getAsInt() >= exam.get("passScore").getAsInt();
            }
            JsonObject record = new JsonObject();
            record.addProperty("id", s.nextId("eduExamResults", "id"));
            record.add("userId", user.get("userId"));
            record.add("examId", exam.get("id"));
            record.add("subject", exam.get("subject"));
            record.addProperty("score", score);
            record.addProperty("createTime", StubServer.now());
            record.add("details", details);
            s.list("eduExamResults").add(record);
            JsonObject result = new JsonObject();
            result.addProperty("score", score);
            if (score >= exam.get("passScore").getAsInt() && !passedBefore) {
                result.add("reward", exam.get("reward"));
                credit(s, user, 2, exam.get("reward").getAsInt());
            }
            return s.ok(result);
        });

        s.on("onlinefile", r -> {
            byte[] content = stored.get(r.get("downloadUrl"));
            String url = String.valueOf(r.get("downloadUrl"));
            if (content == null || !url.endsWith(".docx") && !url.endsWith(".doc")) {
                return s.fail("文档转换失败");
            }
            StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body>");
            for (String paragraph : url.endsWith(".doc") ? docParagraphs(content) : docxParagraphs(content)) {
                html.append("<p>").append(paragraph.replace("&", "&amp;").replace("<", "&lt;")).append("</p>");
            }
            pages.add(html.append("</body></html>").toString());
            JsonArray urls = new JsonArray();
            urls.add(s.root() + StubServer.API + "onlinefile/view?id=" + pages.size());
            return s.ok(urls);
        });

        s.on("onlinefile/view", r -> {
            int id = r.getInt("id", 0);
            if (id < 1 || id > pages.size()) {
                return s.fail("页面不存在");
            }
            r.raw = pages.get(id - 1).getBytes(StandardCharsets.UTF_8);
            r.rawType = "text/html;charset=utf-8";
            return null;
        });
    }

    private static boolean same(JsonObject o, String field, JsonElement value) {
        return o.has(field) && !o.get(field).isJsonNull() && value != null && !value.isJsonNull()
                && o.get(field).getAsString().equals(value.getAsString());
    }

    /** A red packet (type 1 study, 2 exam) goes into the balance as a credited transaction. */
    private static void credit(StubServer s, JsonObject user, int type, int reward) {
        JsonObject wallet = MeEndpoints.wallet(s, user);
        wallet.addProperty("balance", wallet.get("balance").getAsInt() + reward);
        MeEndpoints.transaction(s, user, "HB", type, reward, 0);
    }

    private static JsonObject studyLog(StubServer s, JsonObject user, int fileId) {
        for (JsonElement e : s.list("eduLogs")) {
            JsonObject log = e.getAsJsonObject();
            if (same(log, "userId", user.get("userId")) && log.get("eduFileId").getAsInt() == fileId) {
                return log;
            }
        }
        return null;
    }

    /** The URL a study file is served at; the file is built from its seed entry and stored once. */
    private static String fileUrl(StubServer s, JsonObject file, Map<String, byte[]> stored) throws Exception {
        if (!file.has("fileUrl") || !file.get("fileUrl").getAsString().startsWith(s.root())) {
            String name = file.get("fileName").getAsString();
            byte[] content;
            if (name.endsWith(".pdf")) {
                content = StubServer.pdf(file.get("pages").getAsInt());
            } else if (name.endsWith(".docx")) {
                content = docx(file.getAsJsonArray("text"));
            } else if (name.endsWith(".doc")) {
                // a Word 97 document shipped beside the seed files
                content = StubServer.Request.readAll(EduEndpoints.class.getResourceAsStream("/" + name));
            } else if (name.endsWith(".png")) {
                BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
                Graphics2D g = image.createGraphics();
                g.setColor(new Color(0xF7, 0x6B, 0x1C));
                g.fillRect(0, 0, 64, 64);
                g.dispose();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(image, "png", out);
                content = out.toByteArray();
            } else {
                // A video: only its container header, since nothing here decodes video.
                content = new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
                        'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
            }
            String url = s.storeFile(name, content);
            stored.put(url, content);
            file.addProperty("fileUrl", url);
        }
        return file.get("fileUrl").getAsString();
    }

    /** A minimal Word document: one paragraph per line of text. */
    private static byte[] docx(JsonArray paragraphs) throws Exception {
        StringBuilder body = new StringBuilder();
        for (JsonElement p : paragraphs) {
            body.append("<w:p><w:r><w:t>").append(p.getAsString().replace("&", "&amp;").replace("<", "&lt;"))
                    .append("</w:t></w:r></w:p>");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            put(zip, "[Content_Types].xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Types xmlns=\"http://schemas.openxmlformats.org/package/2006/content-types\">"
                    + "<Default Extension=\"rels\" ContentType=\"application/vnd.openxmlformats-package.relationships+xml\"/>"
                    + "<Default Extension=\"xml\" ContentType=\"application/xml\"/>"
                    + "<Override PartName=\"/word/document.xml\" ContentType=\"application/vnd.openxmlformats-officedocument.wordprocessingml.document.main+xml\"/></Types>");
            put(zip, "_rels/.rels", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Relationships xmlns=\"http://schemas.openxmlformats.org/package/2006/relationships\">"
                    + "<Relationship Id=\"rId1\" Type=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument\" Target=\"word/document.xml\"/></Relationships>");
            put(zip, "word/document.xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><w:document xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\"><w:body>"
                    + body + "</w:body></w:document>");
        }
        return out.toByteArray();
    }

    private static void put(ZipOutputStream zip, String name, String text) throws Exception {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(text.getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
    }

    /** The paragraphs of a Word document: the text runs of each w:p in word/document.xml. */
    private static List<String> docxParagraphs(byte[] docx) throws Exception {
        String xml = "";
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(docx))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                if (entry.getName().equals("word/document.xml")) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    for (int n; (n = zip.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                    xml = new String(out.toByteArray(), StandardCharsets.UTF_8);
                }
            }
        }
        List<String> paragraphs = new ArrayList<>();
        Matcher p = Pattern.compile("<w:p[ >].*?</w:p>", Pattern.DOTALL).matcher(xml);
        while (p.find()) {
            StringBuilder text = new StringBuilder();
            Matcher t = Pattern.compile("<w:t(?: [^>]*)?>(.*?)</w:t>", Pattern.DOTALL).matcher(p.group());
            while (t.find()) {
                text.append(t.group(1).replace("&lt;", "<").replace("&amp;", "&"));
            }
            paragraphs.add(text.toString());
        }
        return paragraphs;
    }

    /** The paragraphs of a Word 97 document, read with POI. */
    private static List<String> docParagraphs(byte[] doc) throws Exception {
        List<String> paragraphs = new ArrayList<>();
        try (WordExtractor extractor = new WordExtractor(new ByteArrayInputStream(doc))) {
            for (String paragraph : extractor.getParagraphText()) {
                paragraphs.add(paragraph.trim());
            }
        }
        return paragraphs;
    }
}
