create table if not exists booking_item (
    id bigint not null auto_increment primary key,
    name varchar(255),
    status int
);

create table if not exists order_item_relation (
    id bigint not null auto_increment primary key,
    order_id bigint,
    item_id bigint,
    status int
);

create table if not exists online_booking_order (
    id bigint not null auto_increment primary key,
    view_id varchar(64),
    out_trade_no varchar(64),
    patient_id varchar(64),
    patient_name varchar(255),
    patient_phone varchar(32),
    patient_card_no varchar(32),
    booking_hospital_id bigint,
    booking_hospital_name varchar(255),
    order_type int,
    booking_date varchar(32),
    booking_time int,
    order_state int,
    status int,
    total_price decimal(12,2),
    remark varchar(1024),
    dcm_pack_url varchar(1024),
    attachment_url varchar(2048),
    dcm_file_url varchar(2048),
    doctor_id int,
    doctor_name varchar(255),
    app_code varchar(64),
    create_time datetime default current_timestamp
);
